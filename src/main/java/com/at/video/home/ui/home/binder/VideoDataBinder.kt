/*
 * Binds one home-page section made of a styled title, a nested RecyclerView of free and paid video
 * items, and a switch and more button area. Each full bind applies the title style from the
 * optional Content config. It then builds a fresh nested BaseBinderAdapter, picks a layout manager
 * and spacing decoration from type, and loads the section's list into that adapter. The payload
 * convert reuses that adapter to swap in new items, so a full bind must have run on the holder
 * first. Clicks on nested items come back to onItemClick, which opens the player route.
 */
package com.at.video.home.ui.home.binder

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.at.video.home.R
import com.at.video.home.ui.home.IntervalDecoration
import com.video.module_widget.widget.HorizontalIntervalDecoration
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.button.MaterialButton
import com.altemex.router.api.launcher.Router
import com.video.module_widget.entity.Content
import com.video.module_widget.utils.getSp
import com.video.module_widget.utils.toArgb
import com.video.module_widget.utils.toColor
import com.video.module_widget.utils.StyleUtils

/** 视频数据 */
class VideoDataBinder : BaseItemBinder<VideoDataBinder.Data,BaseViewHolder>(), OnItemClickListener  {

    /**
     * Both decorations are single instances shared by every holder this binder binds; removing
     * each before adding it stops a recycled RecyclerView from stacking the same spacing twice.
     */
    private val intervalDecoration = IntervalDecoration()
    private val horizontalIntervalDecoration = HorizontalIntervalDecoration()

    /**
     * One section's model. type selects the nested layout: 1 is a two-column grid, 2 a
     * three-column grid, 3 a horizontal row. Any other value sets no layout manager, so the view
     * keeps whatever it had.
     */
    data class Data(
        val data: MutableList<Any>,
        val title:String,
        val type:Int,//显示数量 1,大图 2 中图 3 小图
        val id:String?=null,// 分类id
        val curPos: Int = 0,// 当前拉取数据下标
        val dataType:Int=0,//当前外层维度
        val style:Content?=null,
    )

    override fun convert(holder: BaseViewHolder, data: Data) {
        holder.setText(R.id.stv_title,data.title)
        val stTitle = holder.getView<TextView>(R.id.stv_title)
        // The title is restyled only when style, its config and its title entry are all present.
        // Color changes only if given, while size is converted through getSp and applied as
        // pixels.
        data.style?.config?.let { config->
            config.title?.let { titleStyle->
                titleStyle.color?.let {
                    stTitle.setTextColor(it.toArgb())
                }
                stTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, stTitle.context.getSp(titleStyle.size))
            }
        }

        val type = data.type
        // A new adapter is built on every full bind, so the nested list carries no items or
        // listener from the section this holder showed before; type is passed so child items match
        // the chosen grid.
        val adapter = BaseBinderAdapter().apply {
            addItemBinder(CommonFreeBinder.Free::class.java, CommonFreeBinder(data.type))
            addItemBinder(CommonPayBinder.Pay::class.java, CommonPayBinder(data.type))
        }
        val rvData = holder.getView<RecyclerView>(R.id.rv_data)
        rvData.adapter = adapter
        when(type){
            1->{
                rvData.layoutManager = GridLayoutManager(rvData.context,2)
                rvData.removeItemDecoration(intervalDecoration)
                rvData.addItemDecoration(intervalDecoration)
            }

            2->{
                rvData.layoutManager = GridLayoutManager(rvData.context,3)
                rvData.removeItemDecoration(intervalDecoration)
                rvData.addItemDecoration(intervalDecoration)
            }

            3->{
                rvData.layoutManager = LinearLayoutManager(rvData.context,LinearLayoutManager.HORIZONTAL,false)
                rvData.removeItemDecoration(horizontalIntervalDecoration)
                rvData.addItemDecoration(horizontalIntervalDecoration)
            }
        }
        adapter.setOnItemClickListener(this)
        adapter.setNewInstance(data.data)

        // The button area is touched only when the shared StyleUtils.change setting exists;
        // otherwise these views keep their current state.
        StyleUtils.change?.let {
            val mbSwitch = holder.getView<MaterialButton>(R.id.mb_switch)
            // 显示切换按钮
            holder.setGone(R.id.mb_switch,!it.enable)
            // Default for the first two styles is mb_more hidden and tv_more shown; only the text
            // style below reverses this.
            holder.setGone(R.id.mb_more,true)
            holder.setGone(R.id.tv_more,false)
            // Style 1 puts the icon before the text on a light fill, and 2 tints the icon and puts
            // it after the text. Any other value swaps the more views and applies the
            // color_FFFF613F icon and color_FFFFF6F4 background tints.
            when(it.style){
                // 填充按钮
                1->{
                    mbSwitch.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START

                    mbSwitch.setBackgroundTintList(StyleUtils.createColorStateList(context.toColor(R.color.color_FFF8F8F8),context.toColor(R.color.color_FFF8F8F8)));
                }
                // 描边按钮
                2->{
                    mbSwitch.setIconTint(StyleUtils.createColorStateList(context.toColor(R.color.color_FF4B5363),context.toColor(R.color.color_FF4B5363)))
                    mbSwitch.setBackgroundTintList(StyleUtils.createColorStateList(context.toColor(R.color.color_FFF8F8F8),context.toColor(R.color.color_FFF8F8F8)));
                    mbSwitch.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_END
                }
                // 文本按钮
                else->{
                    holder.setGone(R.id.mb_more,false)
                    holder.setGone(R.id.tv_more,true)
                    mbSwitch.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_END
                    mbSwitch.setIconTint(StyleUtils.createColorStateList(context.toColor(R.color.color_FFFF613F),context.toColor(R.color.color_FFFF613F)))
                    mbSwitch.setBackgroundTintList(StyleUtils.createColorStateList(context.toColor(R.color.color_FFFFF6F4),context.toColor(R.color.color_FFFFF6F4)));
                }
            }
        }
    }

    /**
     * Partial rebind from a payload. Only the first payload is read, and it must be a Data. Its
     * list replaces the nested items without rebuilding the adapter, layout or button styling, and
     * an empty payload list changes nothing.
     */
    override fun convert(
        holder: BaseViewHolder,
        data: Data,
        payloads: List<Any>
    ) {
        // The cast assumes the full convert already installed a BaseBinderAdapter on rv_data; if
        // not, it throws.
        val adapter = holder.getView<RecyclerView>(R.id.rv_data).adapter as BaseBinderAdapter
        if (payloads.isNotEmpty()) {
            adapter.setNewInstance((payloads[0] as Data).data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.home_video_data_binder,parent,false))
    }

    /**
     * Only Free and Pay items navigate, passing their data.id as key_data, and a null id throws at
     * the !! assertion. Any other item type is ignored.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(val data = adapter.getItem(position)){
            is CommonFreeBinder.Free->{
                Router.getInstance().build("/player/PlayerActivity").withString("key_data",data.data.id!!).navigation()
            }
            is CommonPayBinder.Pay->{
                Router.getInstance().build("/player/PlayerActivity").withString("key_data",data.data.id!!).navigation()
            }
        }
    }
}
