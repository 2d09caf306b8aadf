/*
 * Shows one home list tab: a ranked feed or a newest feed, picked by the "key_data" argument.
 * initialize reads a cached style JSON for that feed, sends the header ads and style to the view
 * model as a HeaderData event, and sets up the refresh layout and a multi-type adapter. observer()
 * turns four slices of the view model state into page, refresh, load-more and list updates.
 * loadData, the refresh callbacks and becoming visible again send load events. Item clicks open
 * the player or a web page.
 */
package com.at.video.home.ui.home.most

import com.at.common.mvi.BaseMviFragment
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.at.common.databinding.CommonStatusRefreshListBinding
import com.at.common.global.CacheHelper
import com.at.common.mvi.collectState
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.home.entity.CategoryInfo
import com.at.video.home.entity.VideoBean
import com.at.video.home.ui.home.binder.CommonFreeBinder
import com.at.video.home.ui.home.binder.CommonPayBinder
import com.at.video.home.ui.home.binder.CommonSingleBinder
import com.at.video.home.ui.home.binder.FunctionBinder
import com.at.video.home.ui.home.binder.VideoListBinder
import com.at.video.home.ui.home.binder.VideoMoreListBinder
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.kennyc.view.MultiStateView
import com.altemex.router.api.launcher.Router
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.video.module_widget.binder.AdImageBinder
import com.video.module_widget.binder.AdTextBinder
import com.video.module_widget.binder.BannerBinder
import com.video.module_widget.binder.NoDataBinder
import com.video.module_widget.entity.HomeStyle
import com.video.module_widget.utils.JsonUtils
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.toArgb
import com.video.module_widget.widget.LodeMoreView

import dagger.hilt.android.AndroidEntryPoint

//热门排行_最新推荐
@AndroidEntryPoint(BaseMviFragment::class)
class MostFragment :
    Hilt_MostFragment<CommonStatusRefreshListBinding, MostViewModel>(), OnRefreshLoadMoreListener,
    OnItemClickListener {

    /**
     * Maps item classes to binders: each class registered in initialize picks the binder that
     * draws items of that class. The data collector replaces the whole list.
     */
    private val mAdapter = BaseBinderAdapter()

    /**
     * Stays null when the cached style is missing or fails to parse. It is passed as is to the
     * content-style lookups and the HeaderData event.
     */
    private var homeStyle: HomeStyle? = null

    override fun getViewModelClass() = MostViewModel::class.java

    /**
     * Returns the view lifecycle, so the collectors in observer() are tied to the fragment's
     * view and run only while it is resumed.
     */
    override fun getViewLifecycleOwner(): LifecycleOwner {
        return super.getViewLifecycleOwner()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CommonStatusRefreshListBinding {
        // attachToRoot is false because the fragment host attaches the returned view itself.
        return CommonStatusRefreshListBinding.inflate(inflater, container, false)
    }

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        // The !! throws if the fragment was created without a "key_data" string.
        val key = requireArguments().getString("key_data")!!
        // Example: "popularity" gives "homeHottest"; any other value gives "homeNewest". The same
        // key selects both the cached style and the page background.
        val sortKey = if (key == "popularity") "homeHottest" else "homeNewest"

        Log.e("TAG", sortKey)
        // Any exception, including the !! on a null parse result, is caught and leaves homeStyle
        // null instead of crashing the page.
        homeStyle = try {
            val homeStyleStr = CacheHelper.getInstance().getString(sortKey, "")
            JsonUtils.moshi.adapter(HomeStyle::class.java).fromJson(homeStyleStr)!!
        } catch (e: Exception) {
            null
        }

        // The two ad lists are null when their argument keys are absent. The id is read again from
        // the same "key_data" argument.
        viewModel.sendEvent(
            MostUiEvent.HeaderData(
                id = requireArguments().getString("key_data")!!,
                carouselAdv = requireArguments().getParcelableArrayList("key_data_1"),
                bannerAdv = requireArguments().getParcelableArrayList("key_data_2"),
                style = homeStyle
            )
        )

        val binding = requireBinding().includedRefreshList
        // The footer gets the shared load-more style before it is installed.
        binding.srlRefresh.setRefreshFooter(LodeMoreView(requireContext()).also { StyleUtils.changeLoadMore(it) })
        binding.srlRefresh.setOnRefreshLoadMoreListener(this)
        // Refresh and load-more both stay off until the pageStatus collector sees Success, so no
        // gesture can send events before content exists.
        binding.srlRefresh.setEnableRefresh(false)
        binding.srlRefresh.setEnableLoadMore(false)

        // 初始化列表相关
        binding.rvList.layoutManager = GridLayoutManager(requireContext(), 1)
        // With no animator, list changes show no item animations.
        binding.rvList.itemAnimator = null
        binding.rvList.setHasFixedSize(true)
        binding.rvList.adapter = mAdapter

        binding.srlRefresh.setBackgroundColor(StyleUtils.getPageBackground(sortKey).toArgb())

        // The banner style comes from the "swiperAdv" entry of homeStyle; a null homeStyle is
        // passed through to the lookup.
        mAdapter.addItemBinder(
            BannerBinder.BannerInfo::class.java,
            BannerBinder(
                JsonUtils.getHomeContentStyle(
                    homeStyle,
                    "swiperAdv"
                ), showMarginVertical = true
            )
        )
        // The image ad style comes from the "bannerAdv" entry of homeStyle.
        mAdapter.addItemBinder(
            AdImageBinder.Data::class.java, AdImageBinder(
                showMarginVertical = true,
                showMarginHorizontal = false,
                style = JsonUtils.getHomeContentStyle(
                    homeStyle,
                    "bannerAdv"
                )
            )
        )

        mAdapter.addItemBinder(FunctionBinder.FunctionInfo::class.java, FunctionBinder())
        mAdapter.addItemBinder(AdTextBinder.Data::class.java, AdTextBinder(showMarginVertical = true))
        mAdapter.addItemBinder(VideoListBinder.Data::class.java, VideoListBinder())
        mAdapter.addItemBinder(VideoBean::class.java, CommonSingleBinder())
        mAdapter.addItemBinder(NoDataBinder.Data::class.java, NoDataBinder())
        mAdapter.addItemBinder(VideoMoreListBinder.Data::class.java, VideoMoreListBinder())
        // Routes taps on any item to onItemClick below.
        mAdapter.setOnItemClickListener(this)
    }

    override fun observer() {
        // launchWhenResumed pauses each collector while the view is not resumed. Each of the four
        // blocks watches one property of MostUiState.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(MostUiState::pageStatus) {
                requireBinding().apply {
                    // Only Success turns the two gestures on. Loading, Error and Empty each turn
                    // both off and switch the MultiStateView to the matching screen.
                    if (it is PageStatus.Loading) {
                        includedRefreshList.srlRefresh.setEnableRefresh(false)
                        includedRefreshList.srlRefresh.setEnableLoadMore(false)
                        msvView.viewState = MultiStateView.ViewState.LOADING
                    } else if (it is PageStatus.Error) {
                        includedRefreshList.srlRefresh.setEnableRefresh(false)
                        includedRefreshList.srlRefresh.setEnableLoadMore(false)
                        // The !! throws if the MultiStateView has no error view, and that view
                        // must contain tv_hint. The hint shows the error's message.
                        msvView.getView(MultiStateView.ViewState.ERROR)!!.findViewById<TextView>(
                            com.at.common.R.id.tv_hint
                        ).text = it.error.message
                        msvView.viewState = MultiStateView.ViewState.ERROR
                    } else if (it is PageStatus.Empty) {
                        includedRefreshList.srlRefresh.setEnableRefresh(false)
                        includedRefreshList.srlRefresh.setEnableLoadMore(false)
                        msvView.viewState = MultiStateView.ViewState.EMPTY
                    } else if (it is PageStatus.Success) {
                        includedRefreshList.srlRefresh.setEnableRefresh(true)
                        includedRefreshList.srlRefresh.setEnableLoadMore(true)
                        msvView.viewState = MultiStateView.ViewState.CONTENT
                    }
                }

            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(MostUiState::refreshStatus) {
                requireBinding().includedRefreshList.apply {
                    if (it is RefreshStatus.RefreshSuccess) {
                        srlRefresh.finishRefresh()
                    } else if (it is RefreshStatus.RefreshLoading) {
                        // autoRefreshAnimationOnly plays the header animation without calling
                        // onRefresh, so a refresh started by the view model does not send a second
                        // RefreshData. The isRefreshing check keeps a refresh the user pulled from
                        // being restarted.
                        if (srlRefresh.isRefreshing().not()) {
                            srlRefresh.autoRefreshAnimationOnly()
                        }
                    } else if (it is RefreshStatus.RefreshFail) {
                        // Passing false ends the refresh as failed.
                        srlRefresh.finishRefresh(false)
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(MostUiState::loadMoreStatus) {
                requireBinding().includedRefreshList.apply {
                    if (it is LoadMoreStatus.LoadMoreSuccess) {
                        // When hasMore is false the footer switches to its no-more-data state, and
                        // further load-more gestures stop.
                        if (it.hasMore) srlRefresh.finishLoadMore() else srlRefresh.finishLoadMoreWithNoMoreData()
                    } else if (it is LoadMoreStatus.LoadMoreLoading) {
                        // As with refresh, this only plays the footer animation and does not call
                        // onLoadMore.
                        if (srlRefresh.isLoading.not()) {
                            srlRefresh.autoLoadMoreAnimationOnly()
                        }
                    } else if (it is LoadMoreStatus.LoadMoreFail) {
                        srlRefresh.finishLoadMore(false)
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(MostUiState::data) {
                // Copies the state list into a new mutable list for the adapter to hold, so later
                // adapter edits do not touch the state's list.
                mAdapter.setNewInstance(it.toMutableList())
            }
        }

    }

    override fun loadData() {
        // Sends the first page request. The header data sent in initialize travels separately.
        viewModel.sendEvent(MostUiEvent.InitLoadData)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh sends RefreshData, which reaches here only after Success has turned
        // refresh on.
        viewModel.sendEvent(MostUiEvent.RefreshData)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Load-more sends LoadDataMore, which reaches here only after Success has turned load-more
        // on.
        viewModel.sendEvent(MostUiEvent.LoadDataMore)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Items of any type not matched below do nothing when tapped. Free and Pay items throw on
        // a null id; CategoryInfo passes its id as a string.
        when (val obj = adapter.getItem(position)) {
            is CommonFreeBinder.Free -> {
                Router.getInstance().build("/player/PlayerActivity")
                    .withString("key_data", obj.data.id!!)
                    .navigation()
            }
            is CommonPayBinder.Pay -> {
                Router.getInstance().build("/player/PlayerActivity")
                    .withString("key_data", obj.data.id!!)
                    .navigation()
            }
            is CategoryInfo -> {
                Router.getInstance().build("/player/PlayerActivity")
                    .withString("key_data", obj.id.toString())
                    .navigation()
            }
            is AdImageBinder.Data -> {
                // Image ads without a jump_addr ignore the tap.
                obj.data.jump_addr?.let {
                    Router.getInstance().build("/webview/WebViewActivity")
                        .withString("key_data", it)
                        .navigation()
                }
            }
            is AdTextBinder.Data -> {
                // Text ads follow the same rule: no jump_addr, no navigation.
                obj.data.jump_addr?.let {
                    Router.getInstance().build("/webview/WebViewActivity")
                        .withString("key_data", it)
                        .navigation()
                }
            }
        }
    }

    /**
     * 切换子Fragment处理
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each time this tab is shown again it sends RefreshData; hiding it sends nothing.
        if (!hidden) {
            viewModel.sendEvent(MostUiEvent.RefreshData)
        }
    }
}
