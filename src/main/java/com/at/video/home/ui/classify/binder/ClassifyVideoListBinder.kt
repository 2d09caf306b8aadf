/*
 * Shows a block of videos inside an outer list row as a nested RecyclerView. The full convert
 * builds a new BaseBinderAdapter on every bind, picks item binders and a layout manager from
 * Data.type and Data.isMore, then loads a copy of Data.data. Taps on inner items open the player
 * route, and collect taps go to onChild with the outer row position. A REFRESH_COLLECT payload
 * only reloads the list into the adapter already attached.
 */
package com.at.video.home.ui.classify.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.at.video.home.R
import com.at.video.home.entity.VideoBean
import com.at.video.home.ui.home.IntervalDecoration
import com.at.video.home.ui.home.binder.CommonSingleBinder
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.altemex.router.api.launcher.Router

class ClassifyVideoListBinder(private val onChild: OnItemChildLsViewClickListener) :
    BaseItemBinder<ClassifyVideoListBinder.Data, BaseViewHolder>(), OnItemClickListener {

    /**
     * One decoration instance is shared by every row; each branch removes it before adding it, so
     * a recycled RecyclerView never carries it twice.
     */
    private val intervalDecoration = IntervalDecoration()

    override fun convert(holder: BaseViewHolder, data: Data) {
        val innerAdapter = BaseBinderAdapter()
        // If isMore is false, only the Free and Pay binders are added. If isMore is true with type
        // 1, VideoBean, Free and Pay are all added. If isMore is true with any other type, only
        // VideoBean is added.
        if (data.isMore) {
            innerAdapter.addItemBinder(VideoBean::class.java, CommonSingleBinder())
        }
        if (!data.isMore || data.type == 1) {
            innerAdapter.addItemBinder(ClassifyFreeBinder.Free::class.java, ClassifyFreeBinder(data.type))
            innerAdapter.addItemBinder(ClassifyPayBinder.Pay::class.java, ClassifyPayBinder(data.type))
        }
        val rvData =
            holder.getView<RecyclerView>(R.id.rv_data)
        rvData.adapter = innerAdapter
        // Type 1 gives a 2-column grid. Type 2 gives a horizontal row when isMore is set and a
        // 3-column grid otherwise. Any other type leaves the view's layout manager as it was.
        when (data.type) {
            1 -> {
                rvData.layoutManager = GridLayoutManager(rvData.context, 2)
                rvData.removeItemDecoration(intervalDecoration)
                rvData.addItemDecoration(intervalDecoration)
            }
            2 -> {
                if (data.isMore) {
                    rvData.layoutManager =
                        LinearLayoutManager(rvData.context, LinearLayoutManager.HORIZONTAL, false)
                    rvData.removeItemDecoration(intervalDecoration)
                    rvData.addItemDecoration(intervalDecoration)
                } else {
                    rvData.layoutManager = GridLayoutManager(rvData.context, 3)
                    rvData.removeItemDecoration(intervalDecoration)
                    rvData.addItemDecoration(intervalDecoration)
                }

            }
        }
        // toMutableList gives the adapter its own copy of Data.data.
        innerAdapter.setNewInstance(data.data.toMutableList())
        innerAdapter.setOnItemClickListener(this)
        innerAdapter.addChildClickViewIds(R.id.iv_collect)
        innerAdapter.notifyItemChanged(1, "sss")
        // holder.layoutPosition identifies the outer row. Only views registered through
        // addChildClickViewIds reach this callback, and here that is only the collect icon.
        innerAdapter.setOnItemChildClickListener { adapter, view, position -> // 收藏逻辑
            onChild.onlistViewClick(holder.layoutPosition, adapter, view, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.home_video_list_binder,
            parent,
            false
        )
        return BaseViewHolder(view)
    }

    data class Data(
        val data: List<Any>,
        val type: Int = 1,
        val isMore: Boolean = false,
    )

    interface OnItemChildLsViewClickListener {
        fun onlistViewClick(
            parentPos: Int,
            adapter: BaseQuickAdapter<*, *>?,
            view: View?,
            position: Int
        )
    }

    /**
     * Payloads other than REFRESH_COLLECT do nothing. The refresh reuses the adapter set by the
     * full convert and redraws every inner item.
     */
    override fun convert(holder: BaseViewHolder, data: Data, payloads: List<Any>) {
        payloads.forEach { if (it == REFRESH_COLLECT) {
            try {
                val rvData =
                    holder.getView<RecyclerView>(R.id.rv_data)
                val adapter = rvData.adapter as BaseBinderAdapter
                adapter.setNewInstance(data.data.toMutableList())
                adapter.notifyDataSetChanged()
            }catch (ex:Exception) {
            }
        } }
    }

    /**
     * Free and Pay items open the same route with info.id under key_data. Any other item,
     * VideoBean included, is ignored here.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.getItem(position)!!
        if (data is ClassifyFreeBinder.Free) {
            Router.getInstance().build("/player/PlayerActivity").withString("key_data", data.info.id!!)
                .navigation()
        } else if (data is ClassifyPayBinder.Pay) {
            Router.getInstance().build("/player/PlayerActivity").withString("key_data", data.info.id!!)
                .navigation()
        }
    }

    companion object {
        /**
         * Each payload is compared against this value in the payload overload of convert.
         */
        const val REFRESH_COLLECT:String = "collect_refresh"
    }
}
