/*
 * Shows a scrolling list of purchase records under a title bar with a back button and a fixed
 * title. The screen never loads data itself: the first load, pull-to-refresh and load-more each
 * send an event to DetailViewModel. Four separate collectors then read slices of the view model's
 * state and push each onto the screen: page status, refresh status, load-more status and the list
 * data. Refresh and load-more start disabled and are turned on only when the page status reaches
 * Success, so neither gesture can fire before a first successful load.
 */
package com.at.video.member.ui.detail

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.at.common.R
import com.at.common.databinding.CommonTitleBarRefreshListBinding
import com.at.common.mvi.BaseMviActivity
import com.at.common.mvi.collectState
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.member.entity.PurchasesItem
import com.chad.library.adapter.base.BaseBinderAdapter
import com.kennyc.view.MultiStateView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import dagger.hilt.android.AndroidEntryPoint

/**
 * The generated Hilt_DetailActivity superclass extends BaseMviActivity. The activity implements
 * OnRefreshLoadMoreListener itself so that it can be registered as the refresh layout's callback.
 */
@AndroidEntryPoint(BaseMviActivity::class)
class DetailActivity : Hilt_DetailActivity<CommonTitleBarRefreshListBinding, DetailViewModel>(),
        OnRefreshLoadMoreListener {

    /**
     * One multi-type adapter is used for the whole list. Each element is routed to a binder by its
     * runtime class. Binders are registered in initialize, and the data collector replaces the
     * list.
     */
    private val mAdapter = BaseBinderAdapter()


    override fun createViewBinding(): CommonTitleBarRefreshListBinding {
        return CommonTitleBarRefreshListBinding.inflate(layoutInflater)
    }

    /**
     * Builds the title bar and the list and registers the item binders. The refresh layout is left
     * with both gestures off, and the Success branch of the page-status collector turns them on.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        val binding = requireBinding()
        requireTitleBar().run {
            addBackButton(Color.BLACK)
            setTitle("消费明细")
        }
        //RecyclerView属性配置
        binding.includedStatusRefreshList.includedRefreshList.run {
            //刷新布局属性配置
            srlRefresh.run {
                //设置刷新加载更多事件监听
                setOnRefreshLoadMoreListener(this@DetailActivity)
                //设置加载更多
                setEnableLoadMore(false)
                //设置刷新
                setEnableRefresh(false)
            }
            //设置LayoutManager 有多种类型,可根据实际情况选择
            rvList.layoutManager = LinearLayoutManager(this@DetailActivity)
            //禁用动画效果,防止数据刷新的闪烁
            rvList.itemAnimator = null
            //固定item的高度,提升RV效率
            rvList.setHasFixedSize(true)
            //设置adapter
            rvList.adapter = mAdapter
        }
        //注册头部和明细条目的ItemBinder
        mAdapter.addItemBinder(Int::class.javaObjectType, DetailHeaderBinder())
        // The header binder is keyed by Int::class.javaObjectType, which is java.lang.Integer,
        // because an Int stored in the list is boxed. With Int::class.java (primitive int), the
        // element's class would never match a binder and the header could not be bound.
        mAdapter.addItemBinder(PurchasesItem::class.java, DetailItemBinder())
    }

    /**
     * Each collector is launched with launchWhenResumed, so its collection is suspended while the
     * activity is not resumed. Each collector reacts only to its own field of DetailUiState.
     */
    override fun observer() {
        //加载启动状态收集
        lifecycleScope.launchWhenResumed {
            // Every non-Success status disables both gestures before switching the MultiStateView,
            // so a user cannot refresh over a loading, error or empty page.
            viewModel.state.collectState(DetailUiState::pageStatus) {
                requireBinding().includedStatusRefreshList.run {
                    when (it) {
                        //loading状态
                        is PageStatus.Loading -> {
                            //隐藏刷新和加载更多
                            includedRefreshList.srlRefresh.setEnableRefresh(false)
                            includedRefreshList.srlRefresh.setEnableLoadMore(false)
                            //状态切换为loading状态
                            msvView.viewState = MultiStateView.ViewState.LOADING
                        }
                        //error状态
                        is PageStatus.Error -> {
                            //隐藏刷新和加载更多
                            includedRefreshList.srlRefresh.setEnableRefresh(false)
                            includedRefreshList.srlRefresh.setEnableLoadMore(false)
                            //状态切换为接口请求失败状态事件处理
                            msvView.getView(MultiStateView.ViewState.ERROR)!!
                                .findViewById<TextView>(R.id.tv_hint).text = it.error.message
                            msvView.viewState = MultiStateView.ViewState.ERROR
                        }
                        //empty状态
                        is PageStatus.Empty -> {
                            //隐藏刷新和加载更多
                            includedRefreshList.srlRefresh.setEnableRefresh(false)
                            includedRefreshList.srlRefresh.setEnableLoadMore(false)
                            //状态切换为空未查询到数据状态
                            msvView.viewState = MultiStateView.ViewState.EMPTY
                        }
                        //success状态
                        is PageStatus.Success -> {
                            //开启刷新功能
                            includedRefreshList.srlRefresh.setEnableRefresh(true)
                            //开启加载更多功能
                            includedRefreshList.srlRefresh.setEnableLoadMore(true)
                            //状态切换为接口请求成功状态
                            msvView.viewState = MultiStateView.ViewState.CONTENT
                        }
                    }
                }
            }
        }
        //刷新状态收集
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(DetailUiState::refreshStatus) {
                requireBinding().includedStatusRefreshList.includedRefreshList.run {
                    when (it) {
                        //正在刷新
                        is RefreshStatus.RefreshLoading -> {
                            // autoRefreshAnimationOnly only plays the header animation and does
                            // not call onRefresh, so a RefreshLoading state cannot send another
                            // RefreshData event. The isRefreshing check skips it when a user pull
                            // already started the animation.
                            if (!srlRefresh.isRefreshing) srlRefresh.autoRefreshAnimationOnly()
                        }
                        //刷新成功事件
                        is RefreshStatus.RefreshSuccess -> srlRefresh.finishRefresh()
                        //刷新失败事件
                        is RefreshStatus.RefreshFail -> srlRefresh.finishRefresh(false)
                        else -> {}
                    }
                }
            }
        }
        //加载更多状态收集
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(DetailUiState::loadMoreStatus) {
                requireBinding().includedStatusRefreshList.includedRefreshList.run {
                    when (it) {
                        //正在加载
                        is LoadMoreStatus.LoadMoreLoading -> {
                            // This works the same way as the refresh guard: it plays the footer
                            // animation without calling onLoadMore and skips it if loading is
                            // already shown.
                            if (!srlRefresh.isLoading) srlRefresh.autoLoadMoreAnimationOnly()
                        }
                        //加载成功事件,并根据hasMore判断加载的数据还有没有更多
                        is LoadMoreStatus.LoadMoreSuccess -> {
                            // When hasMore is false, the footer is switched to its no-more-data
                            // state so that further load-more gestures are not offered.
                            if (it.hasMore) srlRefresh.finishLoadMore()
                            else srlRefresh.finishLoadMoreWithNoMoreData()
                        }
                        //加载失败事件
                        is LoadMoreStatus.LoadMoreFail -> srlRefresh.finishLoadMore(false)
                        else -> {}
                    }
                }
            }
        }
        //数据源收集
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(DetailUiState::data) {
                // A fresh MutableList copy is passed because setNewInstance takes a MutableList.
                // Each emission replaces the adapter's whole list, with the header and rows
                // together, rather than appending to it.
                mAdapter.setNewInstance(it.toMutableList())
            }
        }
    }

    /**
     * 加载数据
     */
    override fun loadData() {
        // InitLoadData is the event expected to drive pageStatus through Loading to Success, Error
        // or Empty.
        viewModel.sendEvent(DetailUiEvent.InitLoadData)
    }


    /**
     * This is called only after the Success status enables refresh. The view model answers through
     * refreshStatus.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.sendEvent(DetailUiEvent.RefreshData)
    }

    /**
     * This is called only after load-more is enabled. The view model answers through
     * loadMoreStatus.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.sendEvent(DetailUiEvent.LoadMoreData)
    }

    /**
     * This tells BaseMviActivity which view model class backs the viewModel property.
     */
    override fun getViewModelClass(): Class<DetailViewModel> = DetailViewModel::class.java

}
