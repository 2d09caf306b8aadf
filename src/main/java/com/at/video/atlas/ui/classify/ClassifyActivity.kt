/*
 * Shows a grid of atlas categories. The page style is read once from a cached JSON entry and sets
 * both the grid's column count and how each item binder is styled. initialize wires the refresh
 * layout, grid and item binders, and sends the style and category-id events to the view model.
 * loadData starts the first load. observer then moves pageStatus, refreshStatus, loadMoreStatus
 * and data from the view model's state onto the status view, the refresh layout and the adapter.
 * Pull-to-refresh and load-more stay switched off until the page reaches PageStatus.Success.
 * Tapping a free or paid item opens the detail screen.
 */
package com.at.video.atlas.ui.classify

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.at.common.R
import com.at.common.databinding.CommonTitleBarRefreshListBinding
import com.at.common.global.CacheHelper
import com.at.common.mvi.BaseMviActivity
import com.at.common.mvi.collectState
import com.at.common.setLightStatusBar
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.atlas.ui.classify.binder.ClassifyFreeBinder
import com.at.video.atlas.ui.classify.binder.ClassifyPayBinder
import com.at.video.atlas.ui.classify.binder.ConditionsBinder
import com.at.video.home.ui.classify.ClassifyDecoration
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.GridSpanSizeLookup
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.kennyc.view.MultiStateView
import com.altemex.router.api.launcher.Router
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.video.module_widget.binder.AdImageBinder
import com.video.module_widget.binder.AdTextBinder
import com.video.module_widget.binder.BannerBinder
import com.video.module_widget.binder.GapLineBinder
import com.video.module_widget.binder.NoDataBinder
import com.video.module_widget.entity.HomeStyle
import com.video.module_widget.utils.JsonUtils
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.toArgb
import com.video.module_widget.widget.LodeMoreView

class ClassifyActivity : BaseMviActivity<CommonTitleBarRefreshListBinding, ClassifyViewModel>(),
    OnItemClickListener, OnRefreshLoadMoreListener, GridSpanSizeLookup {

    /**
     * Holds one binder per item class. The span lookup below depends on the order in which those
     * binders are added.
     */
    internal val mAdapter = BaseBinderAdapter()

    /**
     * Parsed once, when the activity is constructed. Any exception becomes null, including a parse
     * error or the !! on a null fromJson result, so every later use must accept a null style.
     */
    private val homeStyle: HomeStyle? = try {
        JsonUtils.moshi.adapter(HomeStyle::class.java)
            .fromJson(CacheHelper.getInstance().getString("atlasCategories", ""))!!
    } catch (e: Exception) {
        null
    }

    override fun createViewBinding(): CommonTitleBarRefreshListBinding {
        return CommonTitleBarRefreshListBinding.inflate(layoutInflater)
    }

    override fun immersiveBar() {
        super.immersiveBar()
        setLightStatusBar(true)
    }

    /**
     * Sends InitStyle before InitCategoryId, so the view model has the style before it knows the
     * category. The category event is sent only when the intent carries an "mCategoryId" extra.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        val mCategoryId = intent.getStringExtra("mCategoryId")
        viewModel.sendEvent(ClassifyUiEvent.InitStyle(homeStyle))
        mCategoryId?.let {
            viewModel.sendEvent(ClassifyUiEvent.InitCategoryId(it))
        }

        // titleBar
        requireTitleBar().apply {
            setBackgroundColor(Color.WHITE)
            addBackButton(Color.BLACK)
            setTitle("分类")
        }

        val homeContentStyle = JsonUtils.getHomeContentStyle(this.homeStyle, "result")
        // The layout style sets the column count as style + 1. With no style configured it falls
        // back to 2, which gives 3 columns.
        val style: Int = homeContentStyle?.config?.layout?.style ?: 2

        requireBinding().includedStatusRefreshList.includedRefreshList.apply {
            srlRefresh.setOnRefreshLoadMoreListener(this@ClassifyActivity)
            srlRefresh.setRefreshFooter(LodeMoreView(this@ClassifyActivity).apply {
                StyleUtils.changeLoadMore(this)
            })
            // Both gestures stay off until the pageStatus observer sees Success. This keeps the
            // user from refreshing or paging while the first load is still pending or has failed.
            srlRefresh.setEnableRefresh(false)
            srlRefresh.setEnableLoadMore(false)
            rvList.layoutManager = GridLayoutManager(this@ClassifyActivity, style + 1)
            val pool = RecyclerView.RecycledViewPool()
            pool.setMaxRecycledViews(0, 30)
            rvList.setRecycledViewPool(pool)
            rvList.addItemDecoration(ClassifyDecoration())
            rvList.setBackgroundColor(Color.WHITE)
            rvList.adapter = mAdapter
            rvList.setHasFixedSize(true)
            // With style 2 the grid has 3 spans. View types 1 to 6 take all 3 spans and fill a
            // row, while any other type takes 1, so three free or paid cards sit side by side.
            mAdapter.setGridSpanSizeLookup(object : GridSpanSizeLookup {
                override fun getSpanSize(gridLayoutManager: GridLayoutManager, viewType: Int, position: Int): Int {
                    // view types 1..6 take the full row
                    return when (viewType) {
                        1, 2, 3, 4, 5, 6 -> style + 1
                        else -> 1
                    }
                }
            })
        }
        // A separate recycled-view pool handed to ConditionsBinder, which receives the view model
        // as well.
        val conditionsPool = RecyclerView.RecycledViewPool()
        conditionsPool.setMaxRecycledViews(0, 10)
        // BaseBinderAdapter numbers view types from 1 in registration order. That makes these
        // first six binders, Conditions through NoData, types 1 to 6, which span the full row.
        // ClassifyFreeBinder and ClassifyPayBinder become 7 and 8, which fill one cell each.
        // Adding or reordering a binder above them changes which items span the row.
        mAdapter.addItemBinder(
            ConditionsBinder.Conditions::class.java,
            ConditionsBinder(
                conditionsPool, viewModel,
                JsonUtils.getHomeContentStyle(this.homeStyle, "condition"),
                this@ClassifyActivity.homeStyle?.background ?: "rgba(255,255,255,1)",
            )
        )
        mAdapter.addItemBinder(
            BannerBinder.BannerInfo::class.java, BannerBinder(
                JsonUtils.getHomeContentStyle(
                    this.homeStyle,
                    "swiperAdv"
                )
            )
        )
        mAdapter.addItemBinder(
            AdImageBinder.Data::class.java, AdImageBinder(
                showMarginVertical = false,
                showMarginHorizontal = false,
                style = JsonUtils.getHomeContentStyle(this.homeStyle, "bannerAdv"),
                bg = StyleUtils.getPageBackground("atlasCategories")
            )
        )
        mAdapter.addItemBinder(AdTextBinder.Data::class.java, AdTextBinder(true))
        mAdapter.addItemBinder(
            GapLineBinder.Data::class.java, GapLineBinder(
                bgColor = StyleUtils.getPageBackground("atlasCategories").toArgb()
            )
        )
        mAdapter.addItemBinder(NoDataBinder.Data::class.java, NoDataBinder())
        // Both card binders get the same style value as the grid, so each card's layout matches
        // the column count.
        mAdapter.addItemBinder(ClassifyFreeBinder.Free::class.java, ClassifyFreeBinder(style))
        mAdapter.addItemBinder(ClassifyPayBinder.Pay::class.java, ClassifyPayBinder(style))
        mAdapter.setOnItemClickListener(this)
    }

    /**
     * Starts four separate collectors, one per state slice. launchWhenResumed suspends each one
     * while the activity is not resumed, so updates made in the background are applied on return.
     */
    override fun observer() {
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(ClassifyUiState::pageStatus) {
                val includedStatusRefreshList = requireBinding().includedStatusRefreshList
                when (it) {
                    is PageStatus.Loading -> {
                        includedStatusRefreshList.includedRefreshList.apply {
                            srlRefresh.setEnableRefresh(false)
                            srlRefresh.setEnableLoadMore(false)
                        }
                        includedStatusRefreshList.msvView.viewState = MultiStateView.ViewState.LOADING
                    }
                    is PageStatus.Error -> {
                        includedStatusRefreshList.includedRefreshList.apply {
                            srlRefresh.setEnableRefresh(false)
                            srlRefresh.setEnableLoadMore(false)
                        }
                        // The !! assumes the status view has an error layout with a tv_hint
                        // TextView. The error message replaces its text before the error state is
                        // shown.
                        includedStatusRefreshList.msvView.getView(MultiStateView.ViewState.ERROR)!!
                            .findViewById<TextView>(R.id.tv_hint)
                            .text = it.error.message
                        includedStatusRefreshList.msvView.viewState = MultiStateView.ViewState.ERROR
                    }
                    is PageStatus.Empty -> {
                        includedStatusRefreshList.includedRefreshList.apply {
                            srlRefresh.setEnableRefresh(false)
                            srlRefresh.setEnableLoadMore(false)
                        }
                        includedStatusRefreshList.msvView.viewState = MultiStateView.ViewState.EMPTY
                    }
                    is PageStatus.Success -> {
                        // Only a successful page turns the gestures on. Every other page status
                        // turns them off again.
                        includedStatusRefreshList.includedRefreshList.apply {
                            srlRefresh.setEnableRefresh(true)
                            srlRefresh.setEnableLoadMore(true)
                        }
                        includedStatusRefreshList.msvView.viewState = MultiStateView.ViewState.CONTENT
                    }
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(ClassifyUiState::refreshStatus) {
                requireBinding().includedStatusRefreshList.includedRefreshList.apply {
                    when (it) {
                        is RefreshStatus.RefreshSuccess -> srlRefresh.finishRefresh()
                        is RefreshStatus.RefreshLoading -> if (!srlRefresh.isRefreshing) {
                            srlRefresh.autoRefreshAnimationOnly()
                        }
                        is RefreshStatus.RefreshFail -> srlRefresh.finishRefresh(false)
                        else -> {}
                    }
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(ClassifyUiState::loadMoreStatus) {
                requireBinding().includedStatusRefreshList.includedRefreshList.apply {
                    when (it) {
                        is LoadMoreStatus.LoadMoreSuccess -> if (it.hasMore) {
                            srlRefresh.finishLoadMore()
                        } else {
                            srlRefresh.finishLoadMoreWithNoMoreData()
                        }

                        is LoadMoreStatus.LoadMoreLoading -> if (!srlRefresh.isLoading) {
                            srlRefresh.autoLoadMoreAnimationOnly()
                        }
                        is LoadMoreStatus.LoadMoreFail -> srlRefresh.finishLoadMore(false)
                        else -> {}
                    }
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(ClassifyUiState::data) {
                // toMutableList hands the adapter a new list, so changes the adapter makes never
                // reach the list held in the view model's state.
                mAdapter.setNewInstance(it.toMutableList())
            }
        }
    }

    /**
     * Starts the first page load. Its progress reaches the screen through the pageStatus
     * collector.
     */
    override fun loadData() {
        viewModel.sendEvent(ClassifyUiEvent.InitLoadData)
    }

    /**
     * Called only when refresh is enabled, which happens after PageStatus.Success. It only sends
     * RefreshData, and the refreshStatus collector then ends the header animation.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.sendEvent(ClassifyUiEvent.RefreshData)
    }

    /**
     * Sends LoadDataMore. The footer is closed by the loadMoreStatus collector, not here.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.sendEvent(ClassifyUiEvent.LoadDataMore)
    }

    /**
     * Only free and paid cards navigate, and both open the same detail route with the item's atlas
     * id. Any other item type is ignored. Both !! throw if the clicked position has no item or the
     * item's id is null.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        adapter.getItem(position)!!.let {
            when (it) {
                is ClassifyFreeBinder.Free -> {
                    Router.getInstance().build("/atlas/DetailActivity")
                        .withString("atlasId", it.info.id!!)
                        .navigation()
                }
                is ClassifyPayBinder.Pay -> {
                    Router.getInstance().build("/atlas/DetailActivity")
                        .withString("atlasId", it.info.id!!)
                        .navigation()
                }
                else -> {}
            }
        }
    }


    override fun getSpanSize(gridLayoutManager: GridLayoutManager, viewType: Int, position: Int): Int {
        return if (viewType == 1) {
            gridLayoutManager.spanCount
        } else {
            1
        }
    }

    /**
     * Tells the base activity which view model class to create for the viewModel property.
     */
    override fun getViewModelClass(): Class<ClassifyViewModel> {
        return ClassifyViewModel::class.java
    }
}
