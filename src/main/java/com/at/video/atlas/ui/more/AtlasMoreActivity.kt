/*
 * Shows a paged grid of atlas entries mixed with banner, ad and gap rows, with the layout taken
 * from a cached style. `initialize` reads the routed `parameter` and the cached style, then sets
 * up the refresh layout, the grid and one binder per item class. `loadData` hands `parameter` to
 * the view model. `observer` runs four collectors over slices of `MoreUiState`: page status
 * switches the multi-state view and turns pull gestures on or off, refresh and load-more statuses
 * stop their animations, and `data` replaces the adapter list. Pulls become view-model events, and
 * taps on atlas tiles open the detail screen.
 */
package com.at.video.atlas.ui.more

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.at.common.databinding.CommonTitleBarRefreshListBinding
import com.at.common.global.CacheHelper
import com.at.common.immersiveStatusBar
import com.at.common.mvi.collectState
import com.at.common.setLightStatusBar
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.atlas.ui.atlas.binder.AtlasFreeBinder
import com.at.video.atlas.ui.atlas.binder.AtlasPayBinder
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.GridSpanSizeLookup
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.kennyc.view.MultiStateView
import com.altemex.router.annotation.Autowired
import com.altemex.router.api.launcher.Router
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.video.module_widget.binder.AdImageBinder
import com.video.module_widget.binder.AdTextBinder
import com.video.module_widget.binder.BannerBinder
import com.video.module_widget.binder.GapLineBinder
import com.video.module_widget.entity.HomeStyle
import com.video.module_widget.utils.JsonUtils
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.toArgb
import com.video.module_widget.widget.LodeMoreView
import dagger.hilt.android.AndroidEntryPoint
import com.at.common.mvi.BaseMviActivity

@AndroidEntryPoint(BaseMviActivity::class)
class AtlasMoreActivity :
    Hilt_AtlasMoreActivity<CommonTitleBarRefreshListBinding, AtlasMoreViewModel>(),
    OnRefreshLoadMoreListener, OnItemClickListener {

    /**
     * Filled from the intent extra "parameter" by the router syringe. It is used as the title and
     * is sent to the view model in `loadData`.
     */
    @JvmField
    @Autowired
    var parameter = ""

    /**
     * Parsed when the activity is constructed, from the cache key "atlasMore". Any exception gives
     * null, including a null `fromJson` result, because `!!` throws inside the try. All the later
     * style lookups then receive null.
     */
    private val homeStyle: HomeStyle? = try {
        val json = CacheHelper.getInstance().getString("atlasMore", "")
        JsonUtils.moshi.adapter(HomeStyle::class.java).fromJson(json)!!
    } catch (e: Exception) {
        null
    }

    val mAdapter = BaseBinderAdapter()

    override fun getViewModelClass() = AtlasMoreViewModel::class.java

    override fun createViewBinding() = CommonTitleBarRefreshListBinding.inflate(layoutInflater)

    override fun initialize(savedInstanceState: Bundle?) {
        // Must run before the title and `loadData` read `parameter`; otherwise `parameter` keeps
        // its default.
        Router.getInstance().inject(this)
        requireTitleBar().setTitle(parameter)
        requireTitleBar().addBackButton(Color.BLACK)
        // The same parsed style goes to the view model, so both sides work from one copy.
        viewModel.sendEvent(MoreUiEvent.InitStyle(homeStyle))

        val contentStyle = JsonUtils.getHomeContentStyle(homeStyle, "atlasGrid")
        // Falls back to 2 when any link in the chain is null. The same value also sizes the free
        // and pay tiles.
        val style = contentStyle?.config?.layout?.style ?: 2
        requireBinding().includedStatusRefreshList.includedRefreshList.apply {
            srlRefresh.setOnRefreshLoadMoreListener(this@AtlasMoreActivity)
            val loadMoreView = LodeMoreView(this@AtlasMoreActivity)
            StyleUtils.changeLoadMore(loadMoreView)
            srlRefresh.setRefreshFooter(loadMoreView)
            // Both gestures stay off until `PageStatus.Success` turns them on, so pulling while
            // the page is loading, empty or in error does nothing.
            srlRefresh.setEnableRefresh(false)
            srlRefresh.setEnableLoadMore(false)

            // The span count is `style + 1`. For example, the default style 2 gives 3 columns, so
            // ordinary tiles sit three to a row.
            rvList.layoutManager = GridLayoutManager(this@AtlasMoreActivity, style + 1)
            rvList.addItemDecoration(AtlasMoreDecoration())
            rvList.adapter = mAdapter
            rvList.setHasFixedSize(true)
        }

        // Each binder is keyed by its item class, and each item in the data list is drawn by the
        // binder registered for its class.
        mAdapter.addItemBinder(
            BannerBinder.BannerInfo::class.java,
            BannerBinder(JsonUtils.getHomeContentStyle(homeStyle, "swiperAdv"))
        )
        mAdapter.addItemBinder(
            AdImageBinder.Data::class.java,
            AdImageBinder(false, false, JsonUtils.getHomeContentStyle(homeStyle, "bannerAdv"))
        )
        mAdapter.addItemBinder(
            AdTextBinder.Data::class.java,
            AdTextBinder(false, false)
        )
        // The gap line is painted in the page background colour for "atlasMore", so it reads as
        // empty space.
        mAdapter.addItemBinder(
            GapLineBinder.Data::class.java,
            GapLineBinder(StyleUtils.getPageBackground("atlasMore").toArgb())
        )

        mAdapter.addItemBinder(
            AtlasFreeBinder.Free::class.java,
            AtlasFreeBinder(style, true)
        )
        mAdapter.addItemBinder(
            AtlasPayBinder.Pay::class.java,
            AtlasPayBinder(style, true)
        )

        // View types 1..4 take the whole row, the rest one cell
        mAdapter.setGridSpanSizeLookup(object : GridSpanSizeLookup {
            // Returning `spanCount` makes a row fill the full width, whatever `style` set the
            // column count to.
            override fun getSpanSize(gridLayoutManager: GridLayoutManager, viewType: Int, position: Int) = when (viewType) {
                1, 2, 3, 4 -> gridLayoutManager.spanCount
                else -> 1
            }
        })
        mAdapter.setOnItemClickListener(this)
    }

    override fun immersiveBar() {
        immersiveStatusBar()
        setLightStatusBar(true)
    }

    override fun loadData() {
        viewModel.sendEvent(MoreUiEvent.SetParameter(parameter))
    }

    override fun observer() {
        // Each slice gets its own collector, and `launchWhenResumed` pauses them while the
        // activity is not resumed.
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(MoreUiState::pageStatus) {
                when (it) {
                    is PageStatus.Loading -> requireBinding().includedStatusRefreshList.apply {
                        includedRefreshList.srlRefresh.setEnableRefresh(false)
                        includedRefreshList.srlRefresh.setEnableLoadMore(false)
                        msvView.setViewState(MultiStateView.ViewState.LOADING)
                    }
                    is PageStatus.Error -> requireBinding().includedStatusRefreshList.apply {
                        includedRefreshList.srlRefresh.setEnableRefresh(false)
                        includedRefreshList.srlRefresh.setEnableLoadMore(false)
                        // The hint text is set before the state switch, so the error view appears
                        // with the current message.
                        msvView.getView(MultiStateView.ViewState.ERROR)!!
                            .findViewById<TextView>(com.at.common.R.id.tv_hint).text = it.error.message
                        msvView.setViewState(MultiStateView.ViewState.ERROR)
                    }
                    is PageStatus.Empty -> requireBinding().includedStatusRefreshList.apply {
                        includedRefreshList.srlRefresh.setEnableRefresh(false)
                        includedRefreshList.srlRefresh.setEnableLoadMore(false)
                        msvView.setViewState(MultiStateView.ViewState.EMPTY)
                    }
                    is PageStatus.Success -> requireBinding().includedStatusRefreshList.apply {
                        includedRefreshList.srlRefresh.setEnableRefresh(true)
                        includedRefreshList.srlRefresh.setEnableLoadMore(true)
                        msvView.setViewState(MultiStateView.ViewState.CONTENT)
                    }
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(MoreUiState::refreshStatus) {
                when (it) {
                    is RefreshStatus.RefreshSuccess -> requireBinding().includedStatusRefreshList.includedRefreshList.srlRefresh.finishRefresh()
                    is RefreshStatus.RefreshLoading -> requireBinding().includedStatusRefreshList.includedRefreshList.srlRefresh.apply {
                        // Starts the animation only when no refresh is already showing, so a
                        // refresh already in progress is not restarted.
                        if (!isRefreshing) {
                            autoRefreshAnimationOnly()
                        }
                    }
                    is RefreshStatus.RefreshFail -> requireBinding().includedStatusRefreshList.includedRefreshList.srlRefresh.finishRefresh(false)
                    else -> {}
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(MoreUiState::loadMoreStatus) {
                when (it) {
                    is LoadMoreStatus.LoadMoreSuccess -> {
                        // When `hasMore` is false, the footer switches to its no-more-data state
                        // and further load-more pulls stop.
                        if (it.hasMore) {
                            requireBinding().includedStatusRefreshList.includedRefreshList.srlRefresh.finishLoadMore()
                        } else {
                            requireBinding().includedStatusRefreshList.includedRefreshList.srlRefresh.finishLoadMoreWithNoMoreData()
                        }
                    }
                    is LoadMoreStatus.LoadMoreLoading -> requireBinding().includedStatusRefreshList.includedRefreshList.srlRefresh.apply {
                        // Follows the same rule as the refresh case: the footer animation starts
                        // only if it is not already loading.
                        if (!isLoading) {
                            autoLoadMoreAnimationOnly()
                        }
                    }
                    is LoadMoreStatus.LoadMoreFail -> requireBinding().includedStatusRefreshList.includedRefreshList.srlRefresh.finishLoadMore(false)
                    else -> {}
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(MoreUiState::data) {
                // Each emission replaces the whole list with a mutable copy of `data`, and no
                // item-by-item diff is done.
                mAdapter.setNewInstance(it.toMutableList())
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The pull only sends an event. The refresh header is stopped later, when `refreshStatus`
        // changes.
        viewModel.sendEvent(MoreUiEvent.RefreshData)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.sendEvent(MoreUiEvent.LoadDataMore)
    }

    /**
     * Only free and pay atlas items open the detail screen, and both pass their id as "atlasId".
     * Taps on banner, ad and gap rows are ignored.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        adapter.getItem(position)!!.also {
            if (it is AtlasFreeBinder.Free) {
                val atlasId = it.info.id!!
                Router.getInstance().build("/atlas/DetailActivity")
                    .withString("atlasId", atlasId)
                    .navigation()
            } else if (it is AtlasPayBinder.Pay) {
                val atlasId = it.info.id!!
                Router.getInstance().build("/atlas/DetailActivity")
                    .withString("atlasId", atlasId)
                    .navigation()
            }
        }
    }

}
