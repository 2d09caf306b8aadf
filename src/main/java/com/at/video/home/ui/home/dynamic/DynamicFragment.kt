/*
 * Shows one scrollable home category page whose rows and their look come from a view model and a
 * cached style. The cached style is parsed once when the fragment is built. initialize hands the
 * page's launch arguments and that style to the view model, then sets up the refresh layout and
 * registers one row binder per item class. observer keeps four collectors running while the view
 * is resumed: page status, pull-to-refresh status, load-more status and the row list. User
 * gestures, item taps and re-showing the fragment go back out as view model events or router
 * navigation.
 */
package com.at.video.home.ui.home.dynamic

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
import com.at.common.global.CacheHelper
import com.at.common.mvi.collectState
import com.at.common.status.LoadMoreStatus
import com.at.common.status.RefreshStatus
import com.at.common.status.PageStatus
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

@AndroidEntryPoint(BaseMviFragment::class)
class DynamicFragment : Hilt_DynamicFragment<CommonStatusRefreshListBinding, DynamicViewModel>(),
    OnRefreshLoadMoreListener, OnItemClickListener {

    /**
     * Chooses each row's binder by the class of the row item, so every item type the view model
     * emits needs a matching addItemBinder call in initialize.
     */
    private val mAdapter = BaseBinderAdapter()
    /**
     * Parsed once, when the fragment is built and before any view exists. Any exception, including
     * a parse failure or the !! on a null parse result, leaves the style null, and later style
     * lookups receive null.
     */
    private val homeStyle: HomeStyle? =
        try { JsonUtils.moshi.adapter(HomeStyle::class.java).fromJson(CacheHelper.getInstance().getString("homeCategories", ""))!! } catch (e: Exception) { null }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = CommonStatusRefreshListBinding.inflate(inflater,container,false)

    /**
     * The view-lifecycle owner is this fragment's view, so the collectors in observer() are bound
     * to the view's lifecycle and stop when the view is destroyed.
     */
    override fun getViewLifecycleOwner(): LifecycleOwner = super.getViewLifecycleOwner()

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws if the fragment was created without arguments, and the !! throws
        // if "key_data" is absent. Either of the two parcelable lists may be null.
        viewModel.sendEvent(
            DynamicUiEvent.HeaderData(
                requireArguments().getString("key_data")!!,
                requireArguments().getParcelableArrayList("key_data_1"),
                requireArguments().getParcelableArrayList("key_data_2"),
                homeStyle))

        requireBinding().includedRefreshList.run {
            // The load-more footer is styled before it is attached, so its first appearance
            // already uses the shared look.
            val ballLoadMore = LodeMoreView(requireContext())
            StyleUtils.changeLoadMore(ballLoadMore)
            srlRefresh.setRefreshFooter(ballLoadMore)
            srlRefresh.setOnRefreshLoadMoreListener(this@DynamicFragment)

            // Both gestures stay off until the page-status collector sees Success. This keeps the
            // user from refreshing or paging an empty or loading page.
            srlRefresh.setEnableRefresh(false)
            srlRefresh.setEnableLoadMore(false)

            rvList.run {
                // A span count of 1 gives a single full-width column.
                layoutManager = GridLayoutManager(requireContext(),1)
                // No item animator, so replacing the whole list in the data collector does not
                // animate rows.
                itemAnimator = null
                setHasFixedSize(true)
                adapter = mAdapter
            }

            // The background colour is read from the style stored under the same "homeCategories"
            // key as the cached page style.
            srlRefresh.setBackgroundColor(StyleUtils.getPageBackground("homeCategories").toArgb())
        }

        mAdapter.run {
            // The banner and image-ad binders take their section style from the parsed homeStyle,
            // which may be null.
            addItemBinder(BannerBinder.BannerInfo::class.java,BannerBinder(JsonUtils.getHomeContentStyle(homeStyle, "swiperAdv"), true))
            addItemBinder(AdImageBinder.Data::class.java,AdImageBinder(true, false, JsonUtils.getHomeContentStyle(homeStyle, "bannerAdv")))
            addItemBinder(FunctionBinder.FunctionInfo::class.java,FunctionBinder())
            addItemBinder(AdTextBinder.Data::class.java,AdTextBinder())
            addItemBinder(VideoListBinder.Data::class.java,VideoListBinder())
            addItemBinder(VideoBean::class.java,CommonSingleBinder())
            addItemBinder(VideoMoreListBinder.Data::class.java,VideoMoreListBinder())
            addItemBinder(NoDataBinder.Data::class.java,NoDataBinder())
            setOnItemClickListener(this@DynamicFragment)
        }
    }

    override fun observer() {
        // launchWhenResumed suspends the collector whenever the view drops below RESUMED and
        // resumes it on return.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(DynamicUiState::pageStatus) {
                when (it) {
                    is PageStatus.Loading -> {
                        requireBinding().run {
                            includedRefreshList.run {
                                srlRefresh.setEnableRefresh(false)
                                srlRefresh.setEnableLoadMore(false)
                            }
                            msvView.viewState = MultiStateView.ViewState.LOADING
                        }
                    }
                    is PageStatus.Error -> {
                        requireBinding().run {
                            includedRefreshList.run {
                                srlRefresh.setEnableRefresh(false)
                                srlRefresh.setEnableLoadMore(false)
                            }
                            // The !! requires the error view to exist in the layout. The error's
                            // message is shown in that view's hint text.
                            msvView.getView(MultiStateView.ViewState.ERROR)!!.findViewById<TextView>(com.at.common.R.id.tv_hint).text = it.error.message
                            msvView.viewState = MultiStateView.ViewState.ERROR
                        }
                    }
                    is PageStatus.Empty -> {
                        requireBinding().run {
                            includedRefreshList.run {
                                srlRefresh.setEnableRefresh(false)
                                srlRefresh.setEnableLoadMore(false)
                            }
                            msvView.viewState = MultiStateView.ViewState.EMPTY
                        }
                    }
                    is PageStatus.Success -> {
                        requireBinding().run {
                            includedRefreshList.run {
                                srlRefresh.setEnableRefresh(true)
                                srlRefresh.setEnableLoadMore(true)
                            }
                            msvView.viewState = MultiStateView.ViewState.CONTENT
                        }
                    }
                    else -> {}
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(DynamicUiState::refreshStatus) {
                requireBinding().includedRefreshList.run {
                    when (it) {
                        is RefreshStatus.RefreshSuccess -> {
                            srlRefresh.finishRefresh()
                        }
                        is RefreshStatus.RefreshLoading -> {
                            // The isRefreshing check stops the header from restarting while the
                            // user's own pull is still running. autoRefreshAnimationOnly only
                            // plays the header animation and does not call onRefresh, so it does
                            // not send a second RefreshData.
                            if (!srlRefresh.isRefreshing)
                                srlRefresh.autoRefreshAnimationOnly()
                        }
                        is RefreshStatus.RefreshFail -> {
                            // Passing false ends the refresh as failed rather than successful.
                            srlRefresh.finishRefresh(false)
                        }
                        else -> {}
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(DynamicUiState::loadMoreStatus) {
                requireBinding().includedRefreshList.run {
                    when (it) {
                        is LoadMoreStatus.LoadMoreSuccess -> {
                            // When hasMore is false the footer switches to its no-more-data state
                            // instead of simply closing.
                            if (it.hasMore) srlRefresh.finishLoadMore()
                            else srlRefresh.finishLoadMoreWithNoMoreData()
                        }
                        is LoadMoreStatus.LoadMoreLoading -> {
                            // Like the refresh branch, this only starts the footer animation when
                            // no load is already running, and it does not call onLoadMore.
                            if (!srlRefresh.isLoading)
                                srlRefresh.autoLoadMoreAnimationOnly()
                        }
                        is LoadMoreStatus.LoadMoreFail -> {
                            srlRefresh.finishLoadMore(false)
                        }
                        else -> {}
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(DynamicUiState::data) {
                // The adapter receives a new mutable copy, so it does not write into the list held
                // in the view model state. setNewInstance swaps in the whole list at once.
                mAdapter.setNewInstance(it.toMutableList())
            }
        }
    }

    override fun loadData() {
        // Asks for the first page of rows. The header data sent in initialize supplies that
        // request's arguments.
        viewModel.sendEvent(DynamicUiEvent.InitLoadData)
    }

    /**
     * The pull-to-refresh gesture only sends an event. The header is closed later by the
     * refresh-status collector.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.sendEvent(DynamicUiEvent.RefreshData)
    }

    /**
     * The footer is likewise closed by the load-more collector once the view model reports
     * success, failure or no more data.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.sendEvent(DynamicUiEvent.LoadDataMore)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Any item whose type matches no branch is ignored on tap.
        when(val item = adapter.getItem(position)) {
            is CommonFreeBinder.Free -> {
                Router.getInstance().build("/player/PlayerActivity")
                    .withString("key_data",item.data.id!!)
                    .navigation()
            }
            is CommonPayBinder.Pay -> {
                Router.getInstance().build("/player/PlayerActivity")
                    .withString("key_data",item.data.id!!)
                    .navigation()
            }
            is CategoryInfo -> {
                // Category items pass their id as text.
                Router.getInstance().build("/player/PlayerActivity")
                    .withString("key_data", item.id.toString())
                    .navigation()
            }
            is AdImageBinder.Data -> {
                // Image ads without a jump address do nothing on tap. Ads with one open the
                // address in the web view screen.
                item.data.jump_addr?.let {
                    Router.getInstance().build("/webview/WebViewActivity")
                        .withString("key_data",it)
                        .navigation()
                }
            }
            is AdTextBinder.Data -> {
                item.data.jump_addr?.let {
                    Router.getInstance().build("/webview/WebViewActivity")
                        .withString("key_data",it)
                        .navigation()
                }
            }
        }

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each time the fragment is shown again after being hidden, the list is refreshed. Hiding
        // it sends nothing.
        if (!hidden)
            viewModel.sendEvent(DynamicUiEvent.RefreshData)
    }

    /**
     * Returns the view model class the base fragment uses to obtain this screen's view model.
     */
    override fun getViewModelClass(): Class<DynamicViewModel> = DynamicViewModel::class.java

}
