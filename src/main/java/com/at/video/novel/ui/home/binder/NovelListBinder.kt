/*
 * Binds one titled home section that holds its own RecyclerView of novel items. A full bind builds
 * a new BaseBinderAdapter that maps free cards, paid cards and gap lines to their binders. It
 * passes the section type on so card sizes match the layout: type 1 is a 2-column grid, 2 a
 * 3-column grid and 3 a horizontal list. A payload bind only swaps the list in the adapter made by
 * the last full bind. This binder is the click listener for every nested adapter, and
 * StyleUtils.change sets how the switch and more buttons look.
 */
package com.at.video.novel.ui.home.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.at.video.novel.R
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.button.MaterialButton
import com.altemex.router.api.launcher.Router
import com.video.module_widget.binder.GapLineBinder
import com.video.module_widget.entity.Content
import com.video.module_widget.utils.toArgb
import com.video.module_widget.utils.toColor
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.widget.HorizontalIntervalDecoration
import com.at.video.home.ui.home.IntervalDecoration

class NovelListBinder(val style: Content? = null) : BaseItemBinder<NovelListBinder.Data, BaseViewHolder>(),
    OnItemClickListener {

    /**
     * One instance of each decoration is shared by every section this binder binds; convert
     * removes it before adding it, so rebinding a holder never stacks a second copy.
     */
    private val intervalDecoration = IntervalDecoration()
    private val horizontalIntervalDecoration = HorizontalIntervalDecoration()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.novel_list_data, parent, false)
        )

    /**
     * Only the first payload is read, and it must be a Data or the cast throws; the data argument
     * is ignored. The adapter cast relies on a full convert having already set a BaseBinderAdapter
     * on this holder. An empty payload list does nothing here.
     */
    override fun convert(holder: BaseViewHolder, data: Data, payloads: List<Any>) {

        val dataRv = holder.getView<RecyclerView>(R.id.rv_data)
        val adapter = dataRv.adapter as BaseBinderAdapter

        if (payloads.isNotEmpty()) {
            (payloads[0] as Data).run {
                adapter.setNewInstance(this.data)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, data: Data) {
        val adapter = BaseBinderAdapter()
        val title = holder.getView<TextView>(R.id.stv_title)
        holder.setText(R.id.stv_title,data.title)
        // The title colour changes only when the config supplies one. The size is applied whenever
        // a title config exists, in sp, the unit TextView.setTextSize(float) uses.
        style?.config?.title?.let {
            it.color?.run {
                title.setTextColor(this.toArgb())
            }
            title.setTextSize(it.size.toFloat())
        }
        adapter.addItemBinder(NovelFreeBinder.Free::class.java , NovelFreeBinder(data.type))
        adapter.addItemBinder(NovelPayBinder.Pay::class.java , NovelPayBinder(data.type))
        // Gap lines are painted with the page background colour that StyleUtils returns for the
        // articleHome key.
        adapter.addItemBinder(GapLineBinder.Data::class.java, GapLineBinder(StyleUtils.getPageBackground("articleHome").toArgb()))
        val dataRv = holder.getView<RecyclerView>(R.id.rv_data)
        dataRv.adapter = adapter
        // A type other than 1, 2 or 3 sets no layout manager or decoration here, so the
        // RecyclerView keeps whatever it had before.
        when(data.type){
            1 ->{
                dataRv.layoutManager = GridLayoutManager(dataRv.context, 2)
                dataRv.removeItemDecoration(intervalDecoration)
                dataRv.addItemDecoration(intervalDecoration)
            }
            2 ->{
                dataRv.layoutManager = GridLayoutManager(dataRv.context, 3)
                dataRv.removeItemDecoration(intervalDecoration)
                dataRv.addItemDecoration(intervalDecoration)
            }
            3 ->{
                dataRv.layoutManager = LinearLayoutManager(dataRv.context, LinearLayoutManager.HORIZONTAL, false)
                dataRv.removeItemDecoration(horizontalIntervalDecoration)
                dataRv.addItemDecoration(horizontalIntervalDecoration)
            }
        }
        adapter.setNewInstance(data.data)
        adapter.setOnItemClickListener(this)


        val change = StyleUtils.change
        // Inside run, this is StyleUtils.change, so this.style below is its own style, not the
        // constructor's style. When change is null the buttons keep their inflated state. Before
        // the switch, mb_more is hidden and tv_more is shown; only the else branch reverses that.
        change?.run {
            val more = holder.getView<MaterialButton>(R.id.mb_switch)
            holder.setGone(R.id.mb_switch, !this.enable)
            holder.setGone(R.id.mb_more, true)
            holder.setGone(R.id.tv_more, false)
            when(this.style){
                // Style 1 sets no icon tint, so the icon keeps its current tint, while style 2
                // tints it with color_FF4B5363 and places it after the text.
                1 ->{
                    more.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
                    more.backgroundTintList = context.toColor(R.color.color_FFF8F8F8).run {
                        StyleUtils.createColorStateList(this, this)
                    }
                }
                2 ->{
                    more.iconTint = context.toColor(R.color.color_FF4B5363).run {
                        StyleUtils.createColorStateList(this, this)
                    }
                    more.backgroundTintList = context.toColor(R.color.color_FFF8F8F8).run {
                        StyleUtils.createColorStateList(this, this)
                    }
                    more.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_END
                }
                else ->{
                    holder.setGone(R.id.mb_more, false)
                    holder.setGone(R.id.tv_more, true)
                    more.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_END
                    more.iconTint = context.toColor(R.color.color_FFFF613F).run {
                        StyleUtils.createColorStateList(this, this)
                    }
                    more.backgroundTintList = context.toColor(R.color.color_FFFFF6F4).run {
                        StyleUtils.createColorStateList(this, this)
                    }

                }
            }
        }

    }

    /**
     * data mixes Free, Pay and GapLineBinder.Data items, the three classes the nested adapter
     * registers. type picks both the layout and the card size, and defaults to the horizontal
     * list.
     */
    data class Data(
        val data: MutableList<Any>,
        val type: Int = 3,
        val title: String,
        val dataType: Int = 1
    )

    /**
     * Free and paid items open the same detail screen. The !! asserts mean that an article without
     * an id throws when tapped, and one without a name opens with an empty title; other item
     * types, such as gap lines, ignore the tap.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(val item = adapter.getItem(position)){
            is NovelFreeBinder.Free ->{
                Router.getInstance().build("/novel/NovelDetailActivity")
                    .withString("title", item.info.name ?: "")
                    .withString("novelId", item.info.id!!)
                    .navigation()
            }
            is NovelPayBinder.Pay ->{
                Router.getInstance().build("/novel/NovelDetailActivity")
                    .withString("title", item.info.name ?: "")
                    .withString("novelId", item.info.id!!)
                    .navigation()
            }
        }
    }

}
