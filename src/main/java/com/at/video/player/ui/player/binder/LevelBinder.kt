/*
 * Renders an episode-selection row that holds its own nested RecyclerView and LevelAdapter.
 * onCreateViewBinding builds the nested list once per holder and registers this binder as click
 * listener on each inner adapter; convert then stores the LevelData in the nested list's tag,
 * refreshes the adapter and scrolls to the selected index. onItemClick reads that tag back to tell
 * OnLevelListener which LevelData and which inner position were tapped, so convert must have run
 * for a row before any click in it.
 */
package com.at.video.player.ui.player.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.at.common.R
import com.at.video.player.databinding.PlayerTitleListView1Binding
import com.at.video.player.entity.VideoUrl
import com.at.video.player.ui.player.LevelAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.video.module_widget.entity.Content
import com.video.module_widget.widget.RightIntervalDecoration

/**
 * One binder instance serves all rows, so clicks from every row's inner adapter arrive at the same
 * onItemClick.
 */
class LevelBinder(private val mOnLevelListener: OnLevelListener) :
        QuickViewBindingItemBinder<LevelBinder.LevelData, PlayerTitleListView1Binding>(),
        OnItemClickListener {

    private var mPosition = 0


    override fun onCreateViewBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
    ): PlayerTitleListView1Binding {
        val binding = PlayerTitleListView1Binding.inflate(layoutInflater, parent, false)
        //设置标题视图
        binding.tvTitle.text = "选集"
        // With no item animator, replacing the episode list on rebind draws without change
        // animations; fixed size tells the nested list that content changes do not alter its own
        // size.
        binding.rvList.itemAnimator = null
        binding.rvList.setHasFixedSize(true)
        // Each nested list gets its own pool that keeps up to 10 recycled views of view type 0.
        val viewPool = RecyclerView.RecycledViewPool()
        viewPool.setMaxRecycledViews(0, 10)
        binding.rvList.setRecycledViewPool(viewPool)
        val space = parent.context.resources.getDimensionPixelSize(R.dimen.dp_16)
        binding.rvList.addItemDecoration(RightIntervalDecoration())

        // convert fetches this adapter back through rvList.adapter, so its cast depends on this
        // assignment.
        val mLevelAdapter = LevelAdapter()
        mLevelAdapter.setOnItemClickListener(this)
        binding.rvList.adapter = mLevelAdapter
        return binding
    }

    override fun convert(
            holder: BinderVBHolder<PlayerTitleListView1Binding>,
            data: LevelData
    ) {

        // The tag ties the nested list to its current data; onItemClick reads it to find the row
        // that was tapped.
        holder.viewBinding.rvList.tag = data
        val mLevelAdapter = holder.viewBinding.rvList.adapter as LevelAdapter

        // The adapter receives a new list built by toMutableList, so later changes to data.list do
        // not reach it.
        mLevelAdapter.setNewInstance(data.list.toMutableList())
        //选集样式
        mLevelAdapter.setStyle(data.style)

        // An empty episode list hides the title; it is shown again otherwise, so a recycled row
        // does not stay hidden.
        if (data.list.size == 0){
            holder.viewBinding.tvTitle.visibility = View.GONE
        }else{
            holder.viewBinding.tvTitle.visibility = View.VISIBLE
        }

        mLevelAdapter.setIndex(data.index)
        // Brings the selected episode, for example index 5, into view in the nested list.
        holder.viewBinding.rvList.scrollToPosition(data.index)

    }

    /**
     * position is counted within the inner adapter, so tapping the third episode of a row reports
     * 2 together with that row's LevelData.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (adapter.recyclerView.tag as LevelData).let { data ->
            mOnLevelListener.onLevel(data, position)
        }
    }

    /**
     * list and index are var, but the adapter only takes up new values when the row is bound
     * again.
     */
    data class LevelData(
            var list :List<VideoUrl>,
            var index: Int,
            val style: Content? = null
    )

    interface OnLevelListener{
        fun onLevel(data: LevelData, position: Int)
    }
}
