/*
 * Binds one Data row into a nested two-column grid whose adapter renders VideoBean,
 * MoreFreeBinder.Free and MorePayBinder.Pay items, passing the row's type to the free and pay
 * binders. Each convert call builds a fresh adapter and attaches this binder as its click
 * listener, so a tap on a free or pay item opens the player route with that item's info.id.
 */
package com.at.video.home.ui.home.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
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

class VideoMoreListBinder : BaseItemBinder<VideoMoreListBinder.Data, BaseViewHolder>(),
    OnItemClickListener {
    /**
     * The list may mix the three registered item classes; type is handed to MoreFreeBinder and
     * MorePayBinder, and isMore is not read in this file.
     */
    data class Data(
        val data: List<Any>,
        val type: Int = 1,
        val isMore: Boolean,
    )

    /**
     * One decoration instance is shared by every holder this binder binds, which is why convert
     * removes it before adding it again.
     */
    private val intervalDecoration = IntervalDecoration()

    private val horizontalIntervalDecoration = HorizontalIntervalDecoration()

    override fun convert(holder: BaseViewHolder, data: Data) {
        /**
         * A new adapter per bind means nothing from a previously bound row stays on a recycled
         * RecyclerView.
         */
        val itemBinderAdapter = BaseBinderAdapter()
        itemBinderAdapter.addItemBinder(VideoBean::class.java, CommonSingleBinder())
        itemBinderAdapter.addItemBinder(MoreFreeBinder.Free::class.java, MoreFreeBinder(data.type))
        itemBinderAdapter.addItemBinder(MorePayBinder.Pay::class.java, MorePayBinder(data.type))

        val recyclerView = holder.getView<RecyclerView>(R.id.rv_data)
        recyclerView.adapter = itemBinderAdapter
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
        /**
         * Without this removal a recycled holder would get the same spacing added once more on
         * every rebind.
         */
        recyclerView.removeItemDecoration(intervalDecoration)
        recyclerView.addItemDecoration(intervalDecoration)
        /**
         * toMutableList makes a new list, so the adapter's edits never touch Data.data.
         */
        itemBinderAdapter.setNewInstance(data.data.toMutableList())
        itemBinderAdapter.setOnItemClickListener(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.home_video_list_binder, parent,
                false))
    }

    /**
     * Only Free and Pay items navigate; a VideoBean or any other item does nothing here, and a
     * null info.id throws.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.getItem(position)
        if (data is MoreFreeBinder.Free) {
            Router.getInstance().build("/player/PlayerActivity").withString("key_data", data.info.id!!).navigation()
        } else if (data is MorePayBinder.Pay){
            Router.getInstance().build("/player/PlayerActivity").withString("key_data", data.info.id!!).navigation()
        }
    }
}
