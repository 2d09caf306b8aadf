/*
 * Shows a page of film stars as one scrolling list inside a pull-to-refresh layout with a
 * multi-state container. initialize reads a title and two advertising lists from the arguments and
 * passes them to StarViewModel as a HeaderData event. It then sets up the refresh layout, which
 * starts with both gestures off, and registers one binder per row class on a shared
 * BaseBinderAdapter. observer collects separate slices of StarUiState to switch the page state,
 * settle the refresh and load-more indicators, replace the rows and repaint single rows. User
 * gestures and clicks go the other way, as events sent to the view model or as router navigation.
 */
package com.at.video.home.ui.home.star

import com.at.common.mvi.BaseMviFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.at.common.databinding.CommonStatusRefreshListBinding
import com.at.common.mvi.collectState
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.home.entity.StarInfo
import com.at.video.home.ui.home.binder.FunctionBinder
import com.at.video.home.ui.home.star.binder.StarTypeBinder
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.kennyc.view.MultiStateView
import com.altemex.router.api.launcher.Router
import com.altemex.utils.AppInstance
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.video.module_widget.binder.AdImageBinder
import com.video.module_widget.binder.AdTextBinder
import com.video.module_widget.binder.BannerBinder
import com.video.module_widget.binder.NoDataBinder
import com.video.module_widget.entity.AdvertisingBean
import com.video.module_widget.entity.HomeStyle
import com.video.module_widget.utils.JsonUtils
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.toArgb
import com.video.module_widget.widget.LodeMoreView
import dagger.hilt.android.AndroidEntryPoint

/*
 *<p>描述：影视明星页面</p>
 */
@AndroidEntryPoint(BaseMviFragment::class)
class StarFragment : Hilt_StarFragment<CommonStatusRefreshListBinding, StarViewModel>(),
    OnRefreshLoadMoreListener, OnItemClickListener {

    /**
     * The view is inflated without attaching it to the container; the fragment framework adds it
     * later.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CommonStatusRefreshListBinding {
        return CommonStatusRefreshListBinding.inflate(inflater, container, false)
    }

    override fun getViewModelClass(): Class<StarViewModel> {
        return StarViewModel::class.java
    }

    // Collections are bound to this fragment's view lifecycle
    override fun getViewLifecycleOwner(): LifecycleOwner {
        return super.getViewLifecycleOwner()
    }

    /**
     * A field, so one adapter lives as long as the fragment; it needs a binder registered for
     * every item class that the state's data list can contain.
     */
    private val mAdapter = BaseBinderAdapter()

    /**
     * Assigned at the start of initialize; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var homeStyle: HomeStyle

    private var scrollAble = false

    private val mPadding: Int = AppInstance.getApplication()
        .resources.getDimensionPixelSize(com.at.common.R.dimen.dp_16)

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        homeStyle = StyleUtils.getHomePageStyle("homePeople")

        val viewModel = this.viewModel

        // The title is required: if key_data is missing, the double-bang throws a
        // NullPointerException. The two lists below may be null and are passed on unchanged.
        val title = requireArguments().getString("key_data")!!

        val starTypeItem = requireArguments().getParcelableArrayList<AdvertisingBean>("key_data_1")

        val cates = requireArguments().getParcelableArrayList<AdvertisingBean>("key_data_2")

        viewModel.sendEvent(
            StarUiEvent.HeaderData(
                title, starTypeItem, cates,
                homeStyle
            )
        )

        requireBinding().includedRefreshList.apply {

            srlRefresh.setOnRefreshLoadMoreListener(this@StarFragment)

            // Both gestures stay off until a PageStatus.Success in observer turns them on.
            srlRefresh.setEnableRefresh(false)
            srlRefresh.setEnableLoadMore(false)

            val loadMoreView = LodeMoreView(requireContext())

            StyleUtils.changeLoadMore(loadMoreView)

            srlRefresh.setRefreshFooter(loadMoreView)

            // A span count of 1 makes the grid a single column.
            rvList.layoutManager =
                GridLayoutManager(requireContext(), 1)
            // With no item animator, the payload updates from notifyItemChanged redraw in place
            // without the default change fade.
            rvList.itemAnimator = null

            rvList.setHasFixedSize(true)

            rvList.adapter = mAdapter

            srlRefresh.setBackgroundColor(
                StyleUtils.getPageBackground("homePeople").toArgb()
            )
        }

        // 轮播图
        mAdapter.addItemBinder(
            BannerBinder.BannerInfo::class.java,
            BannerBinder(JsonUtils.getHomeContentStyle(homeStyle, "swiperAdv"), true)
        )
        // 顶部广告图
        mAdapter.addItemBinder(
            AdImageBinder.Data::class.java,
            AdImageBinder(true, style = JsonUtils.getHomeContentStyle(homeStyle, "bannerAdv"))
        )
        // 文字广告
        mAdapter.addItemBinder(
            AdTextBinder.Data::class.java,
            AdTextBinder(true,)
        )
        // 功能列表
        mAdapter.addItemBinder(FunctionBinder.FunctionInfo::class.java, FunctionBinder())

        mAdapter.addItemBinder(
            NoDataBinder.Data::class.java,
            NoDataBinder()
        )

        // StarTypeBinder is given the view model itself, plus separate filterTabBar and movieList
        // styles.
        mAdapter.addItemBinder(
            StarTypeBinder.StarType::class.java,
            StarTypeBinder(
                viewModel,  StyleUtils.getHomeContentStyle(homeStyle, "filterTabBar"),
                StyleUtils.getHomeContentStyle(homeStyle, "movieList")
            )
        )

        mAdapter.setOnItemClickListener(this)

    }

    /**
     * Each collector runs only while the view is at least resumed and is cancelled with the view
     * lifecycle, so requireBinding is called only while a binding exists.
     */
    override fun observer() {

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(StarUiState::pageStatus) { pageStatus ->

                val binding = requireBinding()

                // Loading, Error and Empty all disable both gestures, so only a page in the
                // Success state can be pulled or paged.
                when (pageStatus) {
                    is PageStatus.Loading -> {
                        binding.includedRefreshList.srlRefresh.setEnableRefresh(false)
                        binding.includedRefreshList.srlRefresh.setEnableLoadMore(false)
                        binding.msvView.viewState = MultiStateView.ViewState.LOADING
                    }
                    is PageStatus.Error -> {
                        binding.includedRefreshList.srlRefresh.setEnableRefresh(false)
                        binding.includedRefreshList.srlRefresh.setEnableLoadMore(false)
                        // Assumes an error view is set on msvView and contains tv_hint; otherwise
                        // the double-bang or the lookup fails.
                        val errorView =
                            binding.msvView.getView(MultiStateView.ViewState.ERROR)!!
                        errorView.findViewById<TextView>(com.at.common.R.id.tv_hint).text =
                            pageStatus.error.message
                        binding.msvView.viewState = MultiStateView.ViewState.ERROR
                    }
                    is PageStatus.Empty -> {
                        binding.includedRefreshList.srlRefresh.setEnableRefresh(false)
                        binding.includedRefreshList.srlRefresh.setEnableLoadMore(false)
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
            viewModel.state.collectState(StarUiState::refreshStatus) {
                val binding = requireBinding()
                when (it) {
                    is RefreshStatus.RefreshLoading -> {
                        // autoRefreshAnimationOnly plays the header animation without calling
                        // onRefresh, so no second RefreshData is sent. The isRefreshing check
                        // avoids restarting an animation the user's own pull already started.
                        if (!binding.includedRefreshList.srlRefresh.isRefreshing) {
                            binding.includedRefreshList.srlRefresh.autoRefreshAnimationOnly()
                        }
                    }
                    is RefreshStatus.RefreshSuccess -> {
                        // Also closes the footer, in case a load-more was still showing when the
                        // refresh finished.
                        binding.includedRefreshList.srlRefresh.finishRefresh()
                        binding.includedRefreshList.srlRefresh.finishLoadMore()
                    }
                    is RefreshStatus.RefreshFail -> {
                        // Passing false ends the header animation as a failure.
                        binding.includedRefreshList.srlRefresh.finishRefresh(false)
                    }
                    else -> {}
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(StarUiState::loadMoreStatus) {
                val binding = requireBinding()
                when (it) {
                    is LoadMoreStatus.LoadMoreSuccess -> {
                        // With hasMore true, the no-more-data flag set by an earlier last page is
                        // cleared so the footer can page again. With hasMore false, the footer
                        // shows the end of the list and stops calling onLoadMore.
                        if (it.hasMore) {
                            binding.includedRefreshList.srlRefresh.resetNoMoreData()
                            binding.includedRefreshList.srlRefresh.finishLoadMore()
                        } else {
                            binding.includedRefreshList.srlRefresh.finishLoadMoreWithNoMoreData()
                        }
                    }
                    is LoadMoreStatus.LoadMoreLoading -> {
                        // Like the refresh case, this only animates the footer when the user has
                        // not already started loading, without calling onLoadMore.
                        if (!binding.includedRefreshList.srlRefresh.isLoading) {
                            binding.includedRefreshList.srlRefresh.autoLoadMoreAnimationOnly()
                        }
                    }
                    is LoadMoreStatus.LoadMoreFail -> {
                        binding.includedRefreshList.srlRefresh.finishLoadMore(false)
                    }
                    else -> {}
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(StarUiState::data) {
                // The adapter keeps and mutates the list it is given, so a mutable copy keeps the
                // state's own list untouched.
                mAdapter.setNewInstance(it.toMutableList())
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(StarUiState::starDatas) {
                // A null value is ignored. Otherwise only the row at curPosition rebinds, for
                // example row 3 alone, with the whole object passed as the payload so its binder
                // can do a partial update.
                it?.let {
                    mAdapter.notifyItemChanged(it.curPosition, it)
                }
            }
        }

    }

    override fun loadData() {
        // Sends the first page request; the page status collector above shows the loading, error,
        // empty or content view for the result.
        viewModel.sendEvent(StarUiEvent.InitLoadData)
    }

    /**
     * Called by the pull gesture, which only works after a PageStatus.Success has enabled it.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.sendEvent(StarUiEvent.RefreshData)
    }

    /**
     * Called by the footer; after finishLoadMoreWithNoMoreData the footer stops calling this until
     * resetNoMoreData.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.sendEvent(StarUiEvent.LoadDataMore)
    }

    /**
     * Only StarInfo, image-ad and text-ad rows react to a click; banners, function rows, no-data
     * rows and star-type rows do nothing here.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        val item = adapter.getItem(position)
        if (item is StarInfo) {
            // A star with id 42, for example, opens the detail screen with key_data set to "42".
            Router.getInstance()
                .build("/player/DetailActivity")
                .withString("key_data", item.id.toString())
                .navigation()
        } else if (item is AdImageBinder.Data){

            val ad = item.data
            // A click on an image ad with no jump_addr does not open the web view.
            ad.jump_addr?.let {
                Router.getInstance().build("/webview/WebViewActivity")
                    .withString("key_data", it).navigation()
            }

        } else if (item is AdTextBinder.Data) {

            val ad = item.data
            // Same rule as the image ad: without jump_addr the click is ignored.
            ad.jump_addr?.let {
                Router.getInstance().build("/webview/WebViewActivity")
                    .withString("key_data", it).navigation()
            }

        }

    }

    /**
     * Becoming visible again after a hide sends a refresh; hiding sends nothing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel.sendEvent(StarUiEvent.RefreshData)
        }
    }

}
