/*
 * Shows a category screen as a one-column list built from several item types: filter conditions, a
 * banner, image and text ads, a no-data row, and free and pay entries, all styled from a cached
 * JSON home style. initialize registers the binders and listeners, and loadData asks the view
 * model for the first load. observer then collects four slices of ClassifyUiState to drive the
 * multi-state view, the refresh and load-more indicators, and the adapter's rows. Pull-to-refresh
 * and load-more stay off until the page status reaches Success, and tapping a pay or free entry
 * opens the novel detail route.
 */
package com.at.video.novel.ui.classify

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.at.common.R
import com.at.common.immersiveStatusBar
import com.at.common.databinding.CommonTitleBarRefreshListBinding
import com.at.common.global.CacheHelper
import com.at.common.mvi.BaseMviActivity
import com.at.common.mvi.collectState
import com.at.common.setLightStatusBar
import com.at.video.novel.ui.classify.binder.ClassifyFreeBinder
import com.at.video.novel.ui.classify.binder.ClassifyPayBinder
import com.at.video.novel.ui.classify.binder.ConditionsBinder
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.GridSpanSizeLookup
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.altemex.router.api.launcher.Router
import com.kennyc.view.MultiStateView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.video.module_widget.binder.AdImageBinder
import com.video.module_widget.binder.AdTextBinder
import com.video.module_widget.binder.BannerBinder
import com.video.module_widget.binder.NoDataBinder
import com.video.module_widget.entity.HomeStyle
import com.video.module_widget.utils.JsonUtils
import com.video.module_widget.utils.toArgb
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus

class ClassifyActivity : BaseMviActivity<CommonTitleBarRefreshListBinding, ClassifyViewModel>(),
    OnItemClickListener, OnRefreshLoadMoreListener, GridSpanSizeLookup {

    /**
     * Read once when the activity is constructed from the cache key "articleCategories"; a parse
     * error or a null result (the !! throws, and the catch takes it) leaves this null, so every
     * use below falls back to a white "rgba(255,255,255,1)" background.
     */
    private val homeStyle: HomeStyle? = try {
        val homeJson = CacheHelper.getInstance().getString("articleCategories", "")
        JsonUtils.moshi.adapter(HomeStyle::class.java).fromJson(homeJson)!!
    } catch (e: Exception) {
        null
    }

    override fun getViewModelClass() = ClassifyViewModel::class.java

    override fun createViewBinding() =
        CommonTitleBarRefreshListBinding.inflate(layoutInflater)


    override fun initialize(savedInstanceState: Bundle?) {
        // The extra is optional; without it no InitCategoryId event is sent and the view model
        // keeps whatever category it already holds.
        val mCategoryId = intent.getStringExtra("mCategoryId") // 分类id
        if(mCategoryId != null){
            viewModel.sendEvent(ClassifyUiEvent.InitCategoryId(mCategoryId))
        }
        requireTitleBar().apply {
            setBackgroundColor(Color.WHITE)
            addBackButton(Color.BLACK)
            setTitle("分类")
        }
        requireBinding().includedStatusRefreshList.includedRefreshList.apply {
            srlRefresh.setOnRefreshLoadMoreListener(this@ClassifyActivity)
            // Both gestures stay off until the first Success page status turns them on, so nothing
            // can refresh or page before the initial data arrives.
            srlRefresh.setEnableRefresh(false)
            srlRefresh.setEnableLoadMore(false)
            // With a span count of 1 every row fills the full width whatever getSpanSize returns.
            rvList.layoutManager = GridLayoutManager(this@ClassifyActivity, 1)
            val viewPool = RecyclerView.RecycledViewPool().apply {
                // Keeps up to 30 recycled views of view type 0 for this list.
                setMaxRecycledViews(0, 30)
            }
            rvList.setRecycledViewPool(viewPool)
            rvList.adapter = mAdapter
            rvList.setHasFixedSize(true)
            rvList.setBackgroundColor((homeStyle?.background ?: "rgba(255,255,255,1)").toArgb())
        }
        // A separate, larger pool (100 views of type 0) handed only to ConditionsBinder, not the
        // pool attached to rvList above.
        val viewPool = RecyclerView.RecycledViewPool().apply {
            setMaxRecycledViews(0, 100)
        }
        // Each binder is keyed by the row's data class, so the item objects the view model emits
        // pick their layout by class; the filter row gets the same background fallback as the
        // list.
        mAdapter.addItemBinder(
            ConditionsBinder.Conditions::class.java, // 筛选
            ConditionsBinder(viewPool, viewModel,
                JsonUtils.getHomeContentStyle(homeStyle, "condition"),
                homeStyle?.background ?: "rgba(255,255,255,1)")
        )
        mAdapter.addItemBinder(
            BannerBinder.BannerInfo::class.java, // 轮播广告
            BannerBinder(JsonUtils.getHomeContentStyle(homeStyle,"swiperAdv"))
        )
        mAdapter.addItemBinder(
            AdImageBinder.Data::class.java,
            AdImageBinder(true, style = JsonUtils.getHomeContentStyle(homeStyle,"bannerAdv")),
            null
        )
        mAdapter.addItemBinder(AdTextBinder.Data::class.java, AdTextBinder(true))
        mAdapter.addItemBinder(NoDataBinder.Data::class.java, NoDataBinder())
        mAdapter.addItemBinder(
            ClassifyFreeBinder.Free::class.java, // 免费列表
           ClassifyFreeBinder()
        )
        mAdapter.addItemBinder(
            ClassifyPayBinder.Pay::class.java, // 付费列表
            ClassifyPayBinder()
        )
        // One listener serves every row type; onItemClick decides which types react.
        mAdapter.setOnItemClickListener(this@ClassifyActivity)
    }

    override fun loadData() {
        viewModel.sendEvent(ClassifyUiEvent.InitLoadData(homeStyle))
    }

    override fun observer() {
        // launchWhenResumed suspends collection while the activity is not resumed, so views are
        // only touched while the screen is in front.
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(ClassifyUiState::pageStatus) {
                val includeStatusRefreshList = requireBinding().includedStatusRefreshList
                val refreshList = requireBinding().includedStatusRefreshList.includedRefreshList
                when (it) {
                    is PageStatus.Loading -> {
                        refreshList.srlRefresh.setEnableRefresh(false)
                        refreshList.srlRefresh.setEnableLoadMore(false)
                        includeStatusRefreshList.msvView.setViewState(MultiStateView.ViewState.LOADING)
                    }
                    is PageStatus.Error -> {
                        refreshList.srlRefresh.setEnableRefresh(false)
                        refreshList.srlRefresh.setEnableLoadMore(false)
                        // The hint text inside the error layout is filled with the error message
                        // before switching to that layout; the !! requires the error view to exist
                        // in MultiStateView.
                        includeStatusRefreshList.msvView.getView(MultiStateView.ViewState.ERROR)!!
                            .findViewById<TextView>(R.id.tv_hint).text =
                            it.error.message
                        includeStatusRefreshList.msvView.setViewState(MultiStateView.ViewState.ERROR)
                    }
                    is PageStatus.Empty -> {
                        refreshList.srlRefresh.setEnableRefresh(false)
                        refreshList.srlRefresh.setEnableLoadMore(false)
                        includeStatusRefreshList.msvView.setViewState(MultiStateView.ViewState.EMPTY)
                    }
                    is PageStatus.Success -> {
                        // 首次请求成功可以滑动刷新了
                        refreshList.srlRefresh.setEnableRefresh(true)
                        refreshList.srlRefresh.setEnableLoadMore(true)
                        includeStatusRefreshList.msvView.setViewState(MultiStateView.ViewState.CONTENT)
                    }
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(ClassifyUiState::refreshStatus) {
                val refreshList = requireBinding().includedStatusRefreshList.includedRefreshList
                when (it) {
                    is RefreshStatus.RefreshSuccess -> {
                        refreshList.srlRefresh.finishRefresh()
                    }
                    is RefreshStatus.RefreshLoading -> {
                        // The animation-only call shows the header without firing onRefresh, and
                        // it is skipped when the header is already refreshing, such as after a
                        // user pull.
                        if (!refreshList.srlRefresh.isRefreshing) {
                            refreshList.srlRefresh.autoRefreshAnimationOnly()
                        }
                    }
                    is RefreshStatus.RefreshFail -> {
                        refreshList.srlRefresh.finishRefresh()
                    }
                    else -> {}
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(ClassifyUiState::loadMoreStatus) {
                val refreshList = requireBinding().includedStatusRefreshList.includedRefreshList
                when (it) {
                    is LoadMoreStatus.LoadMoreSuccess -> {
                        // hasMore false ends paging with a no-more-data footer, so further pulls
                        // up do not call onLoadMore until the layout is reset.
                        if (it.hasMore) {
                            refreshList.srlRefresh.finishLoadMore()
                        } else {
                            refreshList.srlRefresh.finishLoadMoreWithNoMoreData()
                        }
                    }
                    is LoadMoreStatus.LoadMoreLoading -> {
                        // Like the refresh case, only plays the footer animation when a load is
                        // not already showing, without firing onLoadMore.
                        if (!refreshList.srlRefresh.isLoading) {
                            refreshList.srlRefresh.autoLoadMoreAnimationOnly()
                        }
                    }
                    is LoadMoreStatus.LoadMoreFail -> {
                        // false marks the load as failed.
                        refreshList.srlRefresh.finishLoadMore(false)
                    }
                    else -> {}
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(ClassifyUiState::data) {
                // toMutableList hands the adapter its own copy, so changes the adapter makes to
                // its rows do not reach the list held in the state.
                mAdapter.setNewInstance((it.toMutableList()))
            }
        }
    }

    // region RecyclerView
    private val mAdapter = BaseBinderAdapter()
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only pay and free entries navigate to the detail page. Other item types, such as ads,
        // banners and filters, are ignored here. Both branches pass the same extras, and id must
        // be non-null.
        when(val it = adapter.data[position]){
            is ClassifyPayBinder.Pay->{
                // A missing name becomes an empty title; the route path string must match the one
                // the detail page is registered under.
                Router.getInstance().build("/novel/NovelDetailActivity")
                    .withString("title", it.info.name ?: "")
                    .withString("novelId", it.info.id!!)
                    .navigation()
            }
            is ClassifyFreeBinder.Free->{
                Router.getInstance().build("/novel/NovelDetailActivity")
                    .withString("title", it.info.name ?: "")
                    .withString("novelId", it.info.id!!)
                    .navigation()
            }
        }
    }
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Only sends the event; the header is stopped by the refreshStatus collector when the view
        // model reports success or failure.
        viewModel.sendEvent(ClassifyUiEvent.RefreshData)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Only sends the event; the footer is closed by the loadMoreStatus collector, depending on
        // hasMore or failure.
        viewModel.sendEvent(ClassifyUiEvent.LoadDataMore)
    }

    override fun getSpanSize(gridLayoutManager: GridLayoutManager, viewType: Int, position: Int): Int {
        // View type 1 takes a whole row and every other type takes one span; for example, with 1
        // span both answers are 1, and with 2 spans a type-1 row takes 2.
        return if (viewType == 1) gridLayoutManager.spanCount else 1
    }
    // endregion RecyclerView


    // region 状态栏颜色控制
    override fun immersiveBar() {
        // Puts content under the status bar and requests light status bar mode to match the white
        // title bar set in initialize.
        immersiveStatusBar()
        setLightStatusBar(true)
    }
    // endregion
}
