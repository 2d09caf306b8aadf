/*
 * Binds a general video list into a nested RecyclerView whose item binders and layout depend on
 * type and on whether more was chosen. Each bind builds a fresh BaseBinderAdapter, registers
 * binders for those two flags, sets a layout manager with a shared spacing decoration, and loads
 * the items. Clicks come back to onItemClick, which opens the player for free and paid items.
 */
package com.at.video.home.ui.home.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.at.video.home.R
import com.at.video.home.entity.VideoBean
import com.at.video.home.ui.home.IntervalDecoration
import com.video.module_widget.widget.HorizontalIntervalDecoration
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.altemex.router.api.launcher.Router

/** 视频列表,通用 */
class VideoListBinder : BaseItemBinder<VideoListBinder.Data,BaseViewHolder>(), OnItemClickListener  {

    /**
     * Shared by every holder this binder binds; the remove-then-add calls below keep a recycled
     * view from getting the same decoration twice.
     */
    private val intervalDecoration = IntervalDecoration()
    private val horizontalIntervalDecoration = HorizontalIntervalDecoration()

    /**
     * type defaults to 1, the two-column grid, while isMore has no default, so every caller must
     * set it.
     */
    data class Data(
        val data: MutableList<Any>,
        val type:Int=1,//显示数量 1,大图 2 中图 3 小图
        val isMore:Boolean,//是否点击了更多
    )

    override fun convert(holder: BaseViewHolder, data: Data) {
        val type = data.type
        // Registered binders by case: isMore with type 1 gets VideoBean, Free and Pay; isMore with
        // type 2 or 3 gets only VideoBean; not isMore gets Free and Pay.
        val adapter = BaseBinderAdapter().apply {
            // 点击更多,显示样式为单图
            if (data.isMore){
                addItemBinder(VideoBean::class.java, CommonSingleBinder())
            }
            // 普通状态,或者点击更多但是显示图片尺寸是大图的情况,使用对应的视频样式
            if (!data.isMore || data.type == 1){
                addItemBinder(CommonFreeBinder.Free::class.java, CommonFreeBinder(data.type))
                addItemBinder(CommonPayBinder.Pay::class.java, CommonPayBinder(data.type))
            }
        }
        val rvData = holder.getView<RecyclerView>(R.id.rv_data)
        rvData.adapter = adapter
        // Types other than 1, 2 or 3 set no layout manager, leaving whatever the view already had.
        when(type){
            1->{
                rvData.layoutManager = GridLayoutManager(rvData.context,2)
                rvData.removeItemDecoration(intervalDecoration)
                rvData.addItemDecoration(intervalDecoration)
            }

            2->{
                // With isMore, type 2 becomes a horizontal row like type 3 instead of the
                // three-column grid.
                if (data.isMore){
                    rvData.layoutManager = LinearLayoutManager(rvData.context,LinearLayoutManager.HORIZONTAL,false)
                    rvData.removeItemDecoration(horizontalIntervalDecoration)
                    rvData.addItemDecoration(horizontalIntervalDecoration)
                }else{
                    rvData.layoutManager = GridLayoutManager(rvData.context,3)
                    rvData.removeItemDecoration(intervalDecoration)
                    rvData.addItemDecoration(intervalDecoration)
                }
            }
            3->{
                rvData.layoutManager = LinearLayoutManager(rvData.context,LinearLayoutManager.HORIZONTAL,false)
                rvData.removeItemDecoration(horizontalIntervalDecoration)
                rvData.addItemDecoration(horizontalIntervalDecoration)
            }
        }
        adapter.setNewInstance(data.data)
        adapter.setOnItemClickListener(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.home_video_list_binder,parent,false))
    }

    /**
     * VideoBean items match neither branch, so clicking them does nothing here. Free and Pay open
     * the player route with their data.id, which throws if it is null.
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
