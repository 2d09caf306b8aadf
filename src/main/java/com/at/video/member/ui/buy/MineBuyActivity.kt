/*
 * Shows a list of GoldsItem records on a white title-bar screen, driven by MineBuyViewModel in MVI
 * style. initialize sets up the title bar, the refresh layout and the RecyclerView, with both pull
 * gestures switched off. loadData sends the first event, and observer starts four collectors, each
 * watching one part of MineBuyUiState: page status, refresh status, load-more status and the item
 * list. Those collectors switch the MultiStateView and the refresh layout. Pull gestures go back
 * to the view model as events through onRefresh and onLoadMore.
 */
package com.at.video.member.ui.buy

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.at.common.R
import com.at.common.databinding.CommonTitleBarRefreshListBinding
import com.at.common.mvi.BaseMviActivity
import com.at.common.mvi.collectState
import com.at.common.setLightStatusBar
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.member.entity.GoldsItem
import com.kennyc.view.MultiStateView
import com.altemex.router.api.launcher.Router
import com.altemex.widget.TitleBar
import com.altemex.widget.decoration.DefaultDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import dagger.hilt.android.AndroidEntryPoint

/**
 * The Hilt annotation with a base-class argument makes the generated Hilt_MineBuyActivity extend
 * BaseMviActivity. The activity also implements OnRefreshLoadMoreListener, so it is its own
 * refresh layout's listener.
 */
@AndroidEntryPoint(BaseMviActivity::class)
class MineBuyActivity : Hilt_MineBuyActivity<CommonTitleBarRefreshListBinding, MineBuyViewModel>(), OnRefreshLoadMoreListener {

    /**
     * One adapter instance lives as long as the activity: initialize binds it, and the data
     * collector replaces its rows by diff.
     */
    private val mAdapter = MineBuyAdapter()

    override fun getViewModelClass() = MineBuyViewModel::class.java

    override fun createViewBinding() = CommonTitleBarRefreshListBinding.inflate(layoutInflater)

    override fun immersiveBar() {
        super.immersiveBar()
        // Asks for dark status-bar icons, since the title bar below is painted white.
        setLightStatusBar(this, true)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        requireTitleBar().apply {
            setBackgroundColor(Color.WHITE)
            addBackButton(Color.BLACK)
            setTitle("我的购买")
        }
        requireBinding().apply {
            includedStatusRefreshList.includedRefreshList.srlRefresh.setOnRefreshLoadMoreListener(this@MineBuyActivity)
            // Both gestures stay off until the page-status collector sees Success, so the user
            // cannot pull before the first load ends.
            includedStatusRefreshList.includedRefreshList.srlRefresh.setEnableRefresh(false)
            includedStatusRefreshList.includedRefreshList.srlRefresh.setEnableLoadMore(false)
            includedStatusRefreshList.includedRefreshList.rvList.layoutManager = LinearLayoutManager(this@MineBuyActivity)
            val spaceParams = resources.getDimensionPixelSize(R.dimen.dp_10)
            val spaceEdge = resources.getDimensionPixelSize(R.dimen.dp_16)
            includedStatusRefreshList.includedRefreshList.rvList.addItemDecoration(
                DefaultDecoration.create(
                    spaceEdge, spaceEdge, spaceEdge, spaceEdge,
                    spaceParams, spaceParams,
                    isIncludeEdge = true
                )
            )
            includedStatusRefreshList.includedRefreshList.rvList.setHasFixedSize(true)
            // With no item animator, diff updates from setDiffNewData apply without change
            // animations.
            includedStatusRefreshList.includedRefreshList.rvList.itemAnimator = null
            includedStatusRefreshList.includedRefreshList.rvList.adapter = mAdapter
            // The diff callback is set before any data arrives, so every setDiffNewData call
            // compares rows through DiffBuyCallback.
            mAdapter.setDiffCallback(DiffBuyCallback())
            mAdapter.setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position) as GoldsItem
                // The use code picks the target screen: 2 opens the player, 4 the atlas detail and
                // 3 the novel detail. Any other value does nothing. useId is always passed as a
                // string, e.g. use 4 with useId 12 opens DetailActivity with atlasId "12"; only
                // the novel route also passes the item name as title.
                when (item.use){
                    2 -> {
                        // 视频
                        Router.getInstance().build("/player/PlayerActivity")
                            .withString("key_data", item.useId.toString())
                            .navigation()
                    }
                    4 -> {
                        // 图集
                        Router.getInstance().build("/atlas/DetailActivity")
                            .withString("atlasId", item.useId.toString())
                            .navigation()
                    }
                    3 -> {
                        // 小说
                        Router.getInstance().build("/novel/NovelDetailActivity")
                            .withString("novelId", item.useId.toString())
                            .withString("title",item.name)
                            .navigation()
                    }
                }
            }
        }
    }

    override fun loadData() {
        // Only starts the first load; its results come back through the state collectors set up in
        // observer.
        viewModel.sendEvent(MineBuyUiEvent.InitLoadData)
    }

    override fun observer() {
        // launchWhenResumed suspends each collector while the activity is not resumed, so UI
        // updates wait until it is in front again.
        lifecycleScope.launchWhenResumed {
            viewModel.state
                .collectState(MineBuyUiState::pageStatus) { pageStatus ->
                    val statusRefreshListBinding = requireBinding().includedStatusRefreshList
                    when (pageStatus) {
                        is PageStatus.Loading -> {
                            // 加载中
                            statusRefreshListBinding.includedRefreshList.srlRefresh.setEnableRefresh(false)
                            statusRefreshListBinding.includedRefreshList.srlRefresh.setEnableLoadMore(false)
                            statusRefreshListBinding.msvView.viewState = MultiStateView.ViewState.LOADING
                        }
                        is PageStatus.Error -> {
                            // 加载出错
                            statusRefreshListBinding.includedRefreshList.srlRefresh.setEnableRefresh(false)
                            statusRefreshListBinding.includedRefreshList.srlRefresh.setEnableLoadMore(false)
                            // The !! requires the MultiStateView to have an error view. The
                            // message of the carried error goes into its tv_hint text.
                            val errorView: View = statusRefreshListBinding.msvView.getView(MultiStateView.ViewState.ERROR)!!
                            val tvHint = errorView.findViewById<TextView>(R.id.tv_hint)
                            tvHint.text = pageStatus.error.message
                            statusRefreshListBinding.msvView.viewState = MultiStateView.ViewState.ERROR
                        }
                        is PageStatus.Empty ->{
                            // 空数据
                            statusRefreshListBinding.includedRefreshList.srlRefresh.setEnableRefresh(false)
                            statusRefreshListBinding.includedRefreshList.srlRefresh.setEnableLoadMore(false)
                            statusRefreshListBinding.msvView.viewState = MultiStateView.ViewState.EMPTY
                            // viewState was set to EMPTY on the line above, so this fetches the
                            // empty view. The cast requires that view's root to be a FrameLayout.
                            val emptyView = statusRefreshListBinding.msvView.getView(statusRefreshListBinding.msvView.viewState) as FrameLayout
                            val tvLabel = emptyView.findViewById<TextView>(R.id.tv_label)
                            tvLabel.text = "暂无购买记录"
                        }
                        is PageStatus.Success -> {
                            // 加载成功
                            statusRefreshListBinding.includedRefreshList.srlRefresh.setEnableRefresh(true)
                            statusRefreshListBinding.includedRefreshList.srlRefresh.setEnableLoadMore(true)
                            statusRefreshListBinding.msvView.viewState = MultiStateView.ViewState.CONTENT
                        }
                    }
                }
        }

        // 刷新
        lifecycleScope.launchWhenResumed {
            viewModel.state
                .collectState(MineBuyUiState::refreshStatus) { refreshStatus ->
                    val refreshListBinding = requireBinding().includedStatusRefreshList.includedRefreshList
                    when (refreshStatus) {
                        is RefreshStatus.RefreshSuccess ->{
                            // 刷新成功
                            refreshListBinding.srlRefresh.finishRefresh()
                        }
                        is RefreshStatus.RefreshLoading -> {
                            // 刷新中
                            if (refreshListBinding.srlRefresh.isRefreshing) return@collectState
                            refreshListBinding.srlRefresh.autoRefreshAnimationOnly()
                        }
                        is RefreshStatus.RefreshFail -> {
                            // 刷新失败
                            refreshListBinding.srlRefresh.finishRefresh(false)
                        }
                        else -> {}
                    }
                }
        }

        // 加载更多
        lifecycleScope.launchWhenResumed {
            viewModel.state
                .collectState(MineBuyUiState::loadMoreStatus) { loadMoreStatus ->
                    val refreshListBinding = requireBinding().includedStatusRefreshList.includedRefreshList
                    when (loadMoreStatus) {
                        is LoadMoreStatus.LoadMoreSuccess -> {
                            // 加载更多成功
                            if (loadMoreStatus.hasMore) refreshListBinding.srlRefresh.finishLoadMore()
                            else refreshListBinding.srlRefresh.finishLoadMoreWithNoMoreData()
                        }
                        is LoadMoreStatus.LoadMoreLoading -> {
                            // 加载更多中
                            if (refreshListBinding.srlRefresh.isLoading) return@collectState
                            refreshListBinding.srlRefresh.autoLoadMoreAnimationOnly()
                        }
                        is LoadMoreStatus.LoadMoreFail -> {
                            // 加载更多失败
                            refreshListBinding.srlRefresh.finishLoadMore(false)
                        }
                        else -> {}
                    }
                }
        }

        // 数据更新
        lifecycleScope.launchWhenResumed {
            viewModel.state
                .collectState(MineBuyUiState::data) { data ->
                    mAdapter.setDiffNewData(data.toMutableList())
                }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A user pull-to-refresh becomes a RefreshData event. The refresh-status collector later
        // ends the header animation with success or failure.
        viewModel.sendEvent(MineBuyUiEvent.RefreshData)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // A user pull-up becomes a LoadDataMore event. The load-more collector later ends the
        // footer or marks that no more data remains.
        viewModel.sendEvent(MineBuyUiEvent.LoadDataMore)
    }
}
