/*
 * Shows an album page as a single-column list of mixed item types, inside a pull-to-refresh layout
 * wrapped in a multi-state view, driven by an MVI view model. Setup sends the fragment arguments
 * and the cached home style to the view model, registers one binder per item class on a shared
 * adapter, and routes refresh and load-more gestures back to the view model as events. Four
 * collectors each watch one slice of the view-model state: page status, refresh status, load-more
 * status and the item list. Item clicks are dispatched by item type to the player or web view
 * screen.
 */
package com.at.video.home.ui.home.album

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

@AndroidEntryPoint(BaseMviFragment::class)
class AlbumFragment :
    Hilt_AlbumFragment<CommonStatusRefreshListBinding, AlbumViewModel>(),
    OnRefreshLoadMoreListener, OnItemClickListener {
    /**
     * Read once, when the fragment is constructed, from the "homeAlbum" cache entry. The `!!`
     * turns a null parse result into an exception, so both a parse failure and a null result leave
     * homeStyle null. That null is then passed as is to the HeaderData event and to each
     * getHomeContentStyle call.
     */
    private val homeStyle = try {
        JsonUtils.moshi.adapter(HomeStyle::class.java)
            .fromJson(CacheHelper.getInstance().getString("homeAlbum", ""))!!
    } catch (e: Exception) {
        null
    }

    /**
     * Shared by the binders registered in initialize and by the data collector, which replaces the
     * whole list on each emission.
     */
    val mAdapter = BaseBinderAdapter()

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): CommonStatusRefreshListBinding {
        return CommonStatusRefreshListBinding.inflate(inflater, container, false)
    }

    // Observers are bound to this fragment's view lifecycle
    override fun getViewLifecycleOwner(): LifecycleOwner {
        return super.getViewLifecycleOwner()
    }

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        // The header event is sent before any view is configured. requireArguments throws if the
        // fragment has no arguments, and the `!!` throws if "key_data" is missing. Either list
        // argument may be null.
        viewModel.sendEvent(
            AlbumUiEvent.HeaderData(
                requireArguments().getString("key_data")!!,
                requireArguments().getParcelableArrayList("key_data_1"),
                requireArguments().getParcelableArrayList("key_data_2"),
                homeStyle
            )
        )

        val binding = requireBinding()
        val bindingList = binding.includedRefreshList
        // The load-more footer is styled by StyleUtils before it is attached to the refresh
        // layout.
        bindingList.srlRefresh.setRefreshFooter(LodeMoreView(requireContext()).apply {
            StyleUtils.changeLoadMore(this)
        })

        // Both gestures start disabled, so neither can fire before the first load. The pageStatus
        // collector turns them on only on Success and off again for any other status.
        bindingList.srlRefresh.apply {
            setOnRefreshLoadMoreListener(this@AlbumFragment)
            setEnableRefresh(false)
            setEnableLoadMore(false)
        }

        bindingList.rvList.apply {
            // A span count of 1 makes the grid a single vertical column.
            layoutManager = GridLayoutManager(requireContext(), 1)
            // With no item animator, the wholesale list replacement done by the data collector
            // redraws rows without change animations.
            itemAnimator = null
            setHasFixedSize(true)
            adapter = mAdapter
        }

        bindingList.srlRefresh.setBackgroundColor(
            StyleUtils.getPageBackground("homeAlbum").toArgb()
        )

        // The adapter chooses a row's binder by the item's class, so each class the view model
        // emits is shown by the binder paired with it here.
        mAdapter.run {
            // The banner and image-ad binders take their styling from homeStyle under the keys
            // "swiperAdv" and "bannerAdv". homeStyle may be null at this point.
            addItemBinder(
                BannerBinder.BannerInfo::class.java,
                BannerBinder(
                    JsonUtils.getHomeContentStyle(homeStyle, "swiperAdv"),
                    true
                )
            )
            addItemBinder(
                AdImageBinder.Data::class.java,
                AdImageBinder(
                    true, false,
                    JsonUtils.getHomeContentStyle(homeStyle, "bannerAdv")
                )
            )
            addItemBinder(
                FunctionBinder.FunctionInfo::class.java,
                FunctionBinder()
            )
            addItemBinder(AdTextBinder.Data::class.java, AdTextBinder(true))
            addItemBinder(VideoListBinder.Data::class.java, VideoListBinder())
            addItemBinder(VideoMoreListBinder.Data::class.java, VideoMoreListBinder())
            addItemBinder(VideoBean::class.java, CommonSingleBinder())
            addItemBinder(NoDataBinder.Data::class.java, NoDataBinder())
            // Every row's click goes to onItemClick, which decides what to do from the item's
            // type.
            setOnItemClickListener(this@AlbumFragment)
        }
    }

    override fun observer() {
        // Each collector runs only while the owner is resumed and suspends otherwise. Because the
        // owner here is this fragment's view, collection is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // Maps each page status to one multi-state view state. Loading, Error and Empty also
            // disable both gestures, so a user cannot pull on a page that has no content.
            viewModel.state.collectState(AlbumUiState::pageStatus) {
                val binding = requireBinding()
                when (it) {
                    is PageStatus.Loading -> {
                        binding.includedRefreshList.srlRefresh.setEnableRefresh(false)
                        binding.includedRefreshList.srlRefresh.setEnableLoadMore(false)
                        binding.msvView.viewState = MultiStateView.ViewState.LOADING
                    }
                    is PageStatus.Error -> {
                        binding.includedRefreshList.srlRefresh.setEnableRefresh(false)
                        binding.includedRefreshList.srlRefresh.setEnableLoadMore(false)
                        // The `!!` requires the multi-state view to have an error layout. Its
                        // tv_hint text shows the message of the error carried by the status.
                        val customErrorView =
                            binding.msvView.getView(MultiStateView.ViewState.ERROR)!!
                        customErrorView.findViewById<TextView>(com.at.common.R.id.tv_hint).text =
                            it.error.message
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
            viewModel.state.collectState(AlbumUiState::refreshStatus) {
                val binding = requireBinding()
                val bindingList = binding.includedRefreshList
                when (it) {
                    is RefreshStatus.RefreshSuccess -> {
                        bindingList.srlRefresh.finishRefresh()
                    }

                    is RefreshStatus.RefreshLoading -> {
                        // The isRefreshing check avoids restarting a refresh the user's pull
                        // already began. autoRefreshAnimationOnly plays the header animation
                        // without calling onRefresh, so no second RefreshData event is sent.
                        if (!bindingList.srlRefresh.isRefreshing) {
                            bindingList.srlRefresh.autoRefreshAnimationOnly()
                        }
                    }

                    is RefreshStatus.RefreshFail -> {
                        bindingList.srlRefresh.finishRefresh(false)
                    }
                    else -> {}
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(AlbumUiState::loadMoreStatus) {
                val binding = requireBinding()
                val bindingList = binding.includedRefreshList
                when (it) {
                    is LoadMoreStatus.LoadMoreSuccess -> {
                        // When hasMore is false, the footer switches to its no-more-data state
                        // instead of simply finishing.
                        if (it.hasMore) {
                            bindingList.srlRefresh.finishLoadMore()
                        } else {
                            bindingList.srlRefresh.finishLoadMoreWithNoMoreData()
                        }
                    }

                    is LoadMoreStatus.LoadMoreLoading -> {
                        // Mirrors the refresh case: only the footer animation is shown, and
                        // onLoadMore is not called again.
                        if (!bindingList.srlRefresh.isLoading) {
                            bindingList.srlRefresh.autoLoadMoreAnimationOnly()
                        }
                    }

                    is LoadMoreStatus.LoadMoreFail -> {
                        bindingList.srlRefresh.finishLoadMore(false)
                    }
                    else -> {}
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(AlbumUiState::data) {
                // setNewInstance takes a MutableList, so each emitted list is first copied into a
                // new mutable list and handed to the adapter.
                mAdapter.setNewInstance(it.toMutableList())
            }
        }
    }

    /**
     * Requests the first page. The results come back through the status and data collectors in
     * observer.
     */
    override fun loadData() {
        viewModel.sendEvent(AlbumUiEvent.InitLoadData)
    }

    /**
     * A user pull becomes a RefreshData event. Completion is signalled back through refreshStatus.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.sendEvent(AlbumUiEvent.RefreshData)
    }

    /**
     * Likewise, a load-more gesture becomes LoadDataMore, and completion comes back through
     * loadMoreStatus.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.sendEvent(AlbumUiEvent.LoadDataMore)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Free, Pay and CategoryInfo items open the player with the item's id. For Free and Pay
        // the `!!` throws if data.id is null; for CategoryInfo the id is turned into a string.
        // Clicks on any other item type do nothing.
        when (val data = adapter.getItem(position)) {
            is CommonFreeBinder.Free -> {
                Router.getInstance().build("/player/PlayerActivity")
                    .withString("key_data", data.data.id!!)
                    .navigation()
            }

            is CommonPayBinder.Pay -> {
                Router.getInstance().build("/player/PlayerActivity")
                    .withString("key_data", data.data.id!!)
                    .navigation()
            }

            is CategoryInfo -> {
                Router.getInstance().build("/player/PlayerActivity")
                    .withString("key_data", data.id.toString())
                    .navigation()
            }

            is AdImageBinder.Data -> {
                // Ad clicks open the web view with jump_addr; one with no jump_addr does nothing.
                data.data.jump_addr?.let {
                    Router.getInstance().build("/webview/WebViewActivity")
                        .withString("key_data", it)
                        .navigation()
                }
            }

            is AdTextBinder.Data -> {
                // Works the same as the image ad: the item's jump_addr goes to the web view, and
                // an item with no jump_addr does nothing.
                data.data.jump_addr?.let {
                    Router.getInstance().build("/webview/WebViewActivity")
                        .withString("key_data", it)
                        .navigation()
                }
            }
        }
    }

    /**
     * Gives the base class the view model type to create for this fragment.
     */
    override fun getViewModelClass(): Class<AlbumViewModel> {
        return AlbumViewModel::class.java
    }
}
