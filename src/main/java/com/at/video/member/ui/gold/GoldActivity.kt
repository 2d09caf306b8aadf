/*
 * A gold recharge screen that shows a list of options in a pull-to-refresh layout and talks to
 * GoldViewModel only through events. After setup, loadData asks for the first page. Separate
 * coroutines, each running only while the activity is resumed, then collect one slice of
 * GoldUiState each: page status, refresh status, load-more status, list data and the selected
 * position. They drive the refresh layout and the adapter. One-off GoldUiEffect values repaint
 * single rows, and tapping an item selects it and then starts a purchase.
 */
package com.at.video.member.ui.gold

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.at.common.immersiveStatusBar
import com.at.common.mvi.BaseMviActivity
import com.at.common.mvi.collectState
import com.at.common.setLightStatusBar
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.member.databinding.MemberActivityGoldBinding
import com.at.video.member.ui.member.DiffMemberCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 金币
 */
class GoldActivity : BaseMviActivity<MemberActivityGoldBinding, GoldViewModel>(),
    OnRefreshLoadMoreListener, OnItemClickListener, View.OnClickListener {

    /**
     * A single adapter is created with the activity and shared by initialize, the data and effect
     * collectors, and item clicks.
     */
    private val adapter = GoldAdapter()

    override fun createViewBinding(): MemberActivityGoldBinding {
        return MemberActivityGoldBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<GoldViewModel> {
        return GoldViewModel::class.java
    }

    override fun immersiveBar() {
        immersiveStatusBar()
        setLightStatusBar(true)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        requireTitleBar().apply {
            setTitle("金币充值")
            addBackButton(Color.BLACK)
        }
        requireBinding().apply {
            // Both gestures stay off until the first load succeeds; the pageStatus collector turns
            // them on.
            srlRefreshGold.setEnableLoadMore(false)
            srlRefreshGold.setEnableRefresh(false)
            srlRefreshGold.setOnRefreshLoadMoreListener(this@GoldActivity)

            rvListGold.layoutManager = LinearLayoutManager(this@GoldActivity)
            rvListGold.adapter = adapter
            //条目点击处理
            adapter.setOnItemClickListener(this@GoldActivity)
            // setDiffNewData in the data collector relies on this diff callback to compute list
            // changes.
            adapter.setDiffCallback(DiffMemberCallback())
        }
    }

    override fun loadData() {
        viewModel.sendEvent(GoldUiEvent.InitLoadData)
    }

    /**
     * Gestures only send events; the layout is finished later by the refreshStatus collector.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.sendEvent(GoldUiEvent.RefreshData)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.sendEvent(GoldUiEvent.LoadDataMore)
    }

    override fun observer() {
        //页面状态
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(GoldUiState::pageStatus) {
                // Any status other than Success leaves the refresh and load-more flags as they
                // are.
                if (it == PageStatus.Success) {
                    requireBinding().apply {
                        srlRefreshGold.setEnableRefresh(true)
                        srlRefreshGold.setEnableLoadMore(true)
                    }
                }
            }
        }
        //刷新状态
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(GoldUiState::refreshStatus) {
                when (it) {
                    is RefreshStatus.RefreshSuccess -> {
                        requireBinding().srlRefreshGold.finishRefresh()
                    }
                    is RefreshStatus.RefreshLoading -> {
                        // RefreshLoading can arrive without a user pull. autoRefreshAnimationOnly
                        // shows the header without calling onRefresh again, and the isRefreshing
                        // check avoids restarting an animation already shown.
                        if (!requireBinding().srlRefreshGold.isRefreshing) {
                            requireBinding().srlRefreshGold.autoRefreshAnimationOnly()
                        }
                    }
                    is RefreshStatus.RefreshFail -> {
                        requireBinding().srlRefreshGold.finishRefresh(false)
                    }
                    else -> {}
                }
            }
        }
        //加载更多
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(GoldUiState::loadMoreStatus) {
                val binding = requireBinding()
                when (it) {
                    is LoadMoreStatus.LoadMoreSuccess -> {
                        // With hasMore false, the footer switches to its no-more-data state
                        // instead of just closing.
                        if (it.hasMore) {
                            binding.srlRefreshGold.finishLoadMore()
                        } else {
                            binding.srlRefreshGold.finishLoadMoreWithNoMoreData()
                        }
                    }
                    is LoadMoreStatus.LoadMoreLoading -> {
                        // This mirrors the refresh case: the footer animation is shown without
                        // firing onLoadMore, and only if it is not already loading.
                        if (!binding.srlRefreshGold.isLoading) {
                            binding.srlRefreshGold.autoLoadMoreAnimationOnly()
                        }
                    }
                    is LoadMoreStatus.LoadMoreFail -> {
                        binding.srlRefreshGold.finishLoadMore(false)
                    }
                    else -> {}
                }
            }
        }
        //列表数据绑定
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(GoldUiState::data) {
                // The diff callback turns each new list into item-level updates rather than a full
                // reload.
                adapter.setDiffNewData(it)
            }
        }
        //列表局部刷新
        lifecycleScope.launchWhenResumed {
            viewModel.effect.collect {
                when (it) {
                    is GoldUiEffect.RefreshPos -> {
                        // Sent as an effect rather than state, so only the row at pos is rebundled
                        // while the list stays in place.
                        adapter.notifyItemChanged(it.pos)
                    }
                }
            }
        }
        //选中条目后，禁用下拉刷新
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(GoldUiState::pos) {
                // A pos of -1 means nothing is selected; for example, pos 2 gives
                // setEnableRefresh(false).
                requireBinding().srlRefreshGold.setEnableRefresh(it==-1)
            }
        }
    }

    override fun onClick(view: View?) {
        // No SelPos is sent first, so the current selection stays unchanged.
        viewModel.sendEvent(GoldUiEvent.GoBuy)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // SelPos is sent before GoBuy, so the purchase event is queued after the selection update.
        viewModel.sendEvent(GoldUiEvent.SelPos(position))
        viewModel.sendEvent(GoldUiEvent.GoBuy)
    }
}
