/*
 * Binds one titled section holding a nested RecyclerView of free and paid picture entries. The
 * section's type decides both the nested layout and the card size used by the child binders. Each
 * full bind builds a new BaseBinderAdapter, registers AtlasFreeBinder and AtlasPayBinder with the
 * section type, picks a layout manager and spacing, and then loads the items. A payload bind only
 * swaps the item list in the adapter that is already attached. The two decoration fields belong to
 * the binder, so all sections bound by it share the same instances.
 */
package com.at.video.atlas.ui.atlas.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.at.video.atlas.R
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.button.MaterialButton
import com.altemex.router.api.launcher.Router
import com.altemex.widget.SupportTextView
import com.video.module_widget.entity.TextConfig
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.toArgb
import com.video.module_widget.utils.toColor
import com.video.module_widget.widget.HorizontalIntervalDecoration
import com.at.video.home.ui.home.IntervalDecoration

/**
 * The binder is also the click listener for every nested adapter it creates, so one onItemClick
 * serves all sections.
 */
class AtlasListBinder : BaseItemBinder<AtlasListBinder.Data, BaseViewHolder>(), OnItemClickListener {

    /**
     * 网格布局
     */
    private val intervalDecoration = IntervalDecoration()

    /**
     * 横向布局
     */
    private val horizontalIntervalDecoration = HorizontalIntervalDecoration()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.atlas_list_data, parent, false)
        return BaseViewHolder(view)
    }

    /**
     * The order matters: binders are registered before the adapter receives data, and the adapter
     * is attached before setNewInstance.
     */
    override fun convert(holder: BaseViewHolder, data: Data) {
        val dataAdapter = BaseBinderAdapter()

        holder.setText(R.id.stv_title, data.title)

        // 更改样式
        val title = holder.getView<SupportTextView>(R.id.stv_title)
        // A null titleStyle leaves whatever title styling the layout or a recycled view already
        // had. Inside it, only color is optional. The size is applied in sp through
        // TextView.textSize.
        data.titleStyle?.let {
            it.color?.let { color ->
                title.setTextColor(color.toArgb())
            }
            title.textSize = it.size.toFloat()
            title.letterSpacing = it.letterSpacing.toFloat()
        }

        // Both child binders get the section type, so their card sizes match the columns chosen
        // below. For example, type 1 gives two columns of 266-high free cards.
        dataAdapter.addItemBinder(
            AtlasFreeBinder.Free::class.java,
            AtlasFreeBinder(data.type, false),
            callback = null
        )

        dataAdapter.addItemBinder(
            AtlasPayBinder.Pay::class.java,
            AtlasPayBinder(data.type),
            callback = null
        )


        val recyclerView = holder.getView<RecyclerView>(R.id.rv_data)

        recyclerView.adapter = dataAdapter

        // A type other than 1, 2 or 3 leaves the layout manager and decorations untouched.
        when (data.type) {
            2 -> {
                recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
                // Removing first keeps reuse from stacking the same spacing twice; grid sections
                // also drop the horizontal spacing a reused view may carry.
                recyclerView.removeItemDecoration(horizontalIntervalDecoration)
                recyclerView.removeItemDecoration(intervalDecoration)
                recyclerView.addItemDecoration(intervalDecoration)
            }
            1 -> {
                recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
                recyclerView.removeItemDecoration(horizontalIntervalDecoration)
                recyclerView.removeItemDecoration(intervalDecoration)
                recyclerView.addItemDecoration(intervalDecoration)
            }
            // The horizontal list keeps one horizontal spacing by removing it before adding it
            // again.
            3 -> {
                recyclerView.layoutManager =
                    LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
                recyclerView.removeItemDecoration(horizontalIntervalDecoration)
                recyclerView.addItemDecoration(horizontalIntervalDecoration)
            }
        }


        // The list is handed over by reference, not copied.
        dataAdapter.setNewInstance(data.data)

        // 条目点击事件
        dataAdapter.setOnItemClickListener(this)

        // 更改样式
        StyleUtils.change?.let { change ->
            val right = holder.getView<MaterialButton>(R.id.mb_switch)
            // The switch button is shown only while change.enable is true.
            holder.setGone(R.id.mb_switch, !change.enable)

            // By default, tv_more is shown and mb_more is hidden. Only the else branch below
            // reverses this.
            holder.setGone(R.id.mb_more, true)
            holder.setGone(R.id.tv_more, false)

            // Styles 1 and 2 differ mainly in the icon's side and tint. Every other value takes
            // the highlighted variant, which also swaps the more views.
            when (change.style) {
                1 -> {
                    right.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
                    right.backgroundTintList =
                        StyleUtils.createColorStateList(
                            context.toColor(R.color.color_FFF8F8F8), context.toColor(R.color.color_FFF8F8F8)
                        )
                }
                2 -> {
                    right.iconTint =
                        StyleUtils.createColorStateList(
                            context.toColor(R.color.color_FF4B5363), context.toColor(R.color.color_FF4B5363)
                        )
                    right.backgroundTintList =
                        StyleUtils.createColorStateList(
                            context.toColor(R.color.color_FFF8F8F8), context.toColor(R.color.color_FFF8F8F8)
                        )
                    right.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_END
                }
                else -> {
                    holder.setGone(R.id.mb_more, false)
                    holder.setGone(R.id.tv_more, true)

                    right.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_END
                    right.iconTint =
                        StyleUtils.createColorStateList(
                            context.toColor(R.color.color_FFFF613F), context.toColor(R.color.color_FFFF613F)
                        )
                    right.backgroundTintList =
                        StyleUtils.createColorStateList(
                            context.toColor(R.color.color_FFFFF6F4), context.toColor(R.color.color_FFFFF6F4)
                        )
                }
            }
        }
    }

    /**
     * A payload bind skips title, style and layout work. It expects payloads[0] to be a Data and
     * throws on any other type. When the list is empty, nothing is rebound here.
     */
    override fun convert(holder: BaseViewHolder, data: Data, payloads: List<Any>) {
        val rv = holder.getView<RecyclerView>(R.id.rv_data).adapter as BaseBinderAdapter
        if (payloads.isNotEmpty()) {
            rv.setNewInstance((payloads[0] as Data).data)
        }
    }

    /**
     * Free and paid entries both open the same detail route keyed by atlasId. Items of any other
     * class are ignored.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The double-bang operators throw if the position has no item or the entry has a null id.
        val data = adapter.getItem(position)!!
        if (data is AtlasFreeBinder.Free) {
            Router.instance.build("/atlas/DetailActivity")
                .withString(
                    "atlasId",
                    data.info.id!!
                ).navigation()
        } else if (data is AtlasPayBinder.Pay) {
            Router.instance.build("/atlas/DetailActivity")
                .withString(
                    "atlasId",
                    data.info.id!!
                ).navigation()
        }
    }

    /**
     * type defaults to 3, which is the horizontal list. data holds mixed Free and Pay entries,
     * matched to binders by class.
     */
    data class Data(
        val data: MutableList<Any>,
        val type: Int = 3,
        val title: String,
        val titleStyle: TextConfig?,
        val dataType: Int = 1
    )
}
