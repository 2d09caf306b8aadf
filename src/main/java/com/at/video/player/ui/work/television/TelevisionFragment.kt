/*
 * Shows a scrolling grid of banner, ad, gap-line and free or paid work items, backed by a
 * TelevisionViewModel through sent events and a collected state. initialize sends the header
 * request built from the fragment arguments, sets up the refresh layout and grid, and registers
 * one binder per item data class on the shared mAdapter. observer collects four state slices: page
 * status drives the multi-state view and which gestures are on, refresh and load-more status drive
 * the footer and header animations, and data replaces the adapter list. Pull, load-more and item
 * clicks turn back into events or player navigation.
 */
package com.at.video.player.ui.work.television

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.at.common.databinding.CommonStatusRefreshListBinding
import com.at.common.global.CacheHelper
import com.at.common.mvi.BaseMviFragment
import com.at.common.mvi.collectState
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.player.ui.work.television.binder.ItemFreeBinder
import com.at.video.player.ui.work.television.binder.ItemPayBinder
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
import com.video.module_widget.entity.HomeStyle
import com.video.module_widget.utils.JsonUtils
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.toArgb
import com.video.module_widget.widget.LodeMoreView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseMviFragment::class)
class TelevisionFragment : Hilt_TelevisionFragment<CommonStatusRefreshListBinding, TelevisionViewModel>(),
    OnRefreshLoadMoreListener,
    OnItemClickListener {

    /**
     * Shared between initialize, which registers binders, and the data collector, which swaps its
     * whole list on each emission.
     */
    val mAdapter = BaseBinderAdapter()

    /**
     * Evaluated once at construction from the cached "actorDetailsMore" JSON; any parse exception,
     * including a null result hitting !!, leaves homeStyle null, and every style lookup below then
     * receives null.
     */
    private val homeStyle: HomeStyle? = try {
        val json = CacheHelper.getInstance().getString("actorDetailsMore", "")
        JsonUtils.moshi.adapter(HomeStyle::class.java).fromJson(json)!!
    } catch (e: Exception) {
        null
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CommonStatusRefreshListBinding {
        return CommonStatusRefreshListBinding.inflate(inflater, container, false)
    }

    /**
     * Returns the activity, so the collectors launched on viewLifecycleOwner.lifecycleScope run in
     * the activity's scope and resume with the activity.
     */
    override fun getViewLifecycleOwner(): LifecycleOwner {
        return this.requireActivity()
    }

    /**
     * The "key_data_1" argument; the same value is sent as categoryId in initialize.
     */
    override fun getViewModelKey(): String? {
        return requireArguments().getString("key_data_1")
    }

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        // Both arguments must be present, since the !! calls throw otherwise; the header request
        // is sent before any view setup.
        viewModel.sendEvent(
            TelevisionUiEvent.HeaderData(
                id = requireArguments().getString("key_data")!!,
                categoryId = requireArguments().getString("key_data_1")!!, style = homeStyle
            )
        )

        val actorDetails = JsonUtils.getHomeContentStyle(homeStyle, "works")
        // The layout style falls back to 2 when the "works" config or any part of its path is
        // missing; it sets both the column count and the item binders' layout.
        val style = actorDetails?.config?.layout?.style ?: 2

        val included = requireBinding().includedRefreshList
        //注册下拉刷新或者加载更多事件
        included.srlRefresh.setOnRefreshListener(this)
        // Both gestures start disabled and are switched on only by PageStatus.Success in observer.
        included.srlRefresh.setOnRefreshLoadMoreListener(this)
        included.srlRefresh.setEnableRefresh(false)
        included.srlRefresh.setEnableLoadMore(false)

        val loadMoreView = LodeMoreView(requireContext())
        // The footer is styled before it is attached, so the first load-more already uses the
        // styled view.
        StyleUtils.changeLoadMore(loadMoreView)
        included.srlRefresh.setRefreshFooter(loadMoreView)
        included.rvList.apply {
            itemAnimator = null
            setHasFixedSize(true)
            // The column count is style + 1, so the default style 2 gives a three-column grid.
            layoutManager = GridLayoutManager(requireContext(), (style + 1))
            addItemDecoration(WorkDecoration())
            adapter = mAdapter
            mAdapter.setOnItemClickListener(this@TelevisionFragment)
        }
        included.srlRefresh.setBackgroundColor(
            Color.WHITE
        )
        //横向轮播
        mAdapter.addItemBinder(
            BannerBinder.BannerInfo::class.java,
            BannerBinder(JsonUtils.getHomeContentStyle(homeStyle, "swiperAdv")),
            null
        )
        //分割线
        @ColorInt
        val dividerColor = StyleUtils.getPageBackground("actorDetailsMore")
            .toArgb()
        // The gap line takes the page background colour of "actorDetailsMore" as an ARGB int, so
        // gaps blend with the page.
        mAdapter.addItemBinder(
            GapLineBinder.Data::class.java,
            GapLineBinder(dividerColor),
            null
        )
        //单个大图
        mAdapter.addItemBinder(
            AdImageBinder.Data::class.java,
            AdImageBinder(
                showMarginVertical = false,
                style = JsonUtils.getHomeContentStyle(homeStyle, "bannerAdv"),
                bg = StyleUtils.getPageBackground("actorDetailsMore")
            ),
            null
        )
        mAdapter.addItemBinder(
            AdTextBinder.Data::class.java,
            AdTextBinder(showMarginVertical = false),
            null
        )
        // Free and paid items both get the same style value as the grid, so their cell layout
        // matches the column count.
        mAdapter.addItemBinder(
            ItemFreeBinder.Free::class.java,
            ItemFreeBinder(style),
            null
        )
        mAdapter.addItemBinder(
            ItemPayBinder.Pay::class.java,
            ItemPayBinder(style),
            null
        )
        mAdapter.setOnItemClickListener(this)
        // Items of view types 1 to 4 span all columns, giving one per row; every other type fills
        // a single column of the grid.
        mAdapter.setGridSpanSizeLookup(object : GridSpanSizeLookup {
            override fun getSpanSize(
                gridLayoutManager: GridLayoutManager,
                viewType: Int,
                position: Int
            ): Int {
                return when (viewType) {
                    1, 2, 3, 4 -> gridLayoutManager.spanCount //占满整行
                    else -> 1
                }
            }
        })
    }

    override fun observer() {
        // Loading, Error and Empty each disable pull-to-refresh while a non-content view is shown;
        // only Success re-enables refresh and load more and shows the list.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(
                TelevisionUiState::pageStatus,
            ) {
                val binding = requireBinding()
                when (it) {
                    is PageStatus.Loading -> {
                        binding.includedRefreshList.srlRefresh.setEnableRefresh(false)
                        binding.msvView.viewState = MultiStateView.ViewState.LOADING
                    }

                    is PageStatus.Error -> {
                        binding.includedRefreshList.srlRefresh.setEnableRefresh(false)
                        // The error layout must hold a tv_hint view; the error's message is
                        // written there before the error state is shown.
                        binding.msvView.getView(MultiStateView.ViewState.ERROR)!!
                            .findViewById<TextView>(com.at.common.R.id.tv_hint).text = it.error.message
                        binding.msvView.viewState = MultiStateView.ViewState.ERROR
                    }

                    is PageStatus.Empty -> {
                        binding.includedRefreshList.srlRefresh.setEnableRefresh(false)
                        binding.msvView.viewState = MultiStateView.ViewState.EMPTY
                    }

                    is PageStatus.Success -> {
                        binding.includedRefreshList.srlRefresh.setEnableRefresh(true)
                        binding.includedRefreshList.srlRefresh.setEnableLoadMore(true)
                        binding.msvView.viewState = MultiStateView.ViewState.CONTENT
                    }
                }

            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(
                TelevisionUiState::refreshStatus,
            ) {
                val included = requireBinding().includedRefreshList
                when (it) {
                    is RefreshStatus.RefreshIdle -> {}
                    is RefreshStatus.RefreshSuccess -> {
                        included.srlRefresh.finishRefresh()
                    }

                    is RefreshStatus.RefreshLoading -> {
                        // When the view model reports loading on its own, only the animation is
                        // played, and only if the layout is not already refreshing, so no second
                        // RefreshData event is sent through onRefresh.
                        if (!included.srlRefresh.isRefreshing) {
                            included.srlRefresh.autoRefreshAnimationOnly()
                        }
                    }

                    is RefreshStatus.RefreshFail -> {
                        // Passing false ends the refresh as failed rather than successful.
                        included.srlRefresh.finishRefresh(false)
                    }
                }
            }

        }

        // Unlike the other collectors, this one runs on the fragment's own lifecycleScope; each
        // emission replaces the list with a mutable copy of the state's data.
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(
                TelevisionUiState::data,
            ) {
                // 列表数据
                mAdapter.setNewInstance(it.toMutableList())
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(
                TelevisionUiState::loadMoreStatus,
            ) {
                val included = requireBinding().includedRefreshList
                when (it) {
                    is LoadMoreStatus.LoadMoreIdle -> {}
                    is LoadMoreStatus.LoadMoreSuccess -> {
                        // With more pages, the no-more flag is cleared first so a later load can
                        // run after an earlier end; without more, the footer switches to its
                        // no-more-data state.
                        if (it.hasMore) {
                            included.srlRefresh.resetNoMoreData()
                            included.srlRefresh.finishLoadMore()
                        } else {
                            //无更多数据
                            included.srlRefresh.finishLoadMoreWithNoMoreData()
                        }
                    }

                    is LoadMoreStatus.LoadMoreLoading -> {
                        // The same guard as for refresh: the load-more animation is started only
                        // if no load is running, without calling onLoadMore again.
                        if (!included.srlRefresh.isLoading) {
                            included.srlRefresh.autoLoadMoreAnimationOnly()
                        }
                    }

                    is LoadMoreStatus.LoadMoreFail -> {
                        included.srlRefresh.finishLoadMore(false)
                    }
                }
            }
        }
    }

    /**
     * The first page load; the list stays non-interactive for refresh until the page status
     * becomes Success.
     */
    override fun loadData() {
        viewModel.sendEvent(TelevisionUiEvent.InitLoadData)
    }

    /**
     * Only fires once Success has enabled refresh.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.sendEvent(TelevisionUiEvent.RefreshData)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.sendEvent(TelevisionUiEvent.LoadMoreData)
    }

    /**
     * Free and paid items both open the player route with the item's info id, which must not be
     * null; clicks on banners, ads and gap lines do nothing.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.getItem(position)
        when (data) {
            is ItemFreeBinder.Free -> Router.getInstance()
                .build("/player/PlayerActivity")
                .withString("key_data", data.info.id!!)
                .navigation()
            is ItemPayBinder.Pay -> Router.getInstance()
                .build("/player/PlayerActivity")
                .withString("key_data", data.info.id!!)
                .navigation()
            else -> {}
        }
    }

    override fun getViewModelClass(): Class<TelevisionViewModel> {
        return TelevisionViewModel::class.java
    }
}
