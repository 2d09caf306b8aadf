/*
 * Shows search results as a paged list that follows the keyword held by the activity-wide search
 * view model. The fragment collects separate slices of its own view model's state. Page status
 * switches the multi-state container and turns the pull gestures on or off. Refresh and load-more
 * statuses drive the refresh layout's animations, and the data list replaces the adapter contents.
 * Keyword changes from the shared view model become search or initial-load events, and item clicks
 * record history and open the player, while gesture callbacks only send events for the view model
 * to handle.
 */
package com.at.video.home.ui.search.result

import com.at.common.mvi.BaseMviFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.at.common.R
import com.at.common.databinding.CommonStatusRefreshListBinding
import com.at.common.mvi.collectState
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.common.utils.ToastUtils
import com.at.video.home.entity.VideoBean
import com.at.video.home.ui.search.SearchUiEvent
import com.at.video.home.ui.search.SearchUiState
import com.at.video.home.ui.search.SearchViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.kennyc.view.MultiStateView
import com.altemex.router.api.launcher.Router
import com.altemex.widget.decoration.DefaultDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt-injected fragment on the common status/refresh/list layout that serves as both the refresh
 * layout's listener and the adapter's item click listener.
 */
@AndroidEntryPoint(BaseMviFragment::class)
class SearchResultFragment : Hilt_SearchResultFragment<CommonStatusRefreshListBinding, SearchResultViewModel>(),
    OnRefreshLoadMoreListener, OnItemClickListener {

    // Shared with the hosting search activity
    private val mActivityViewModel: SearchViewModel by viewModels({ requireActivity() })

    /**
     * The adapter belongs to the fragment instance rather than its view, and its keyword field is
     * read again when an item is clicked.
     */
    private val mAdapter = SearchResultAdapter()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CommonStatusRefreshListBinding {
        return CommonStatusRefreshListBinding.inflate(inflater, container, false)
    }

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        requireBinding().apply {
            // The empty state uses a search-specific layout in place of the container's default
            // empty view.
            msvView.setViewForState(R.layout.common_default_search_empty, MultiStateView.ViewState.EMPTY)
            includedRefreshList.srlRefresh.setOnRefreshLoadMoreListener(this@SearchResultFragment)
            // Pull-to-refresh stays off until a Success page status turns it on.
            includedRefreshList.srlRefresh.setEnableRefresh(false)
            includedRefreshList.srlRefresh.setEnableRefresh(false)
            includedRefreshList.rvList.layoutManager = LinearLayoutManager(requireContext())
            val margin12 = resources.getDimensionPixelSize(R.dimen.dp_12)
            val margin16 = resources.getDimensionPixelSize(R.dimen.dp_16)
            includedRefreshList.rvList.addItemDecoration(DefaultDecoration.create(
                0,
                margin12,
                0,
                margin12,
                0,
                margin16))
            // No item animations run, so replacing the whole list with setNewInstance simply
            // redraws it.
            includedRefreshList.rvList.setHasFixedSize(true)
            includedRefreshList.rvList.itemAnimator = null
            includedRefreshList.rvList.adapter = mAdapter
            mAdapter.setOnItemClickListener(this@SearchResultFragment)
        }
    }

    /**
     * Requests are started by the keyword collector in observer, not here.
     */
    override fun loadData() {
    }

    override fun observer() {
        // Every collector is tied to the view lifecycle, so collection pauses while the view is
        // stopped and ends with the view, which keeps requireBinding usable inside it.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collectState(SearchResultUiState::pageStatus) { pageStatus ->
                with(requireBinding()) {
                    // Each non-success status disables both gestures, so the user cannot pull
                    // while the loading, error or empty view covers the list.
                    when (pageStatus) {
                        is PageStatus.Loading -> {
                            includedRefreshList.srlRefresh.setEnableRefresh(false)
                            includedRefreshList.srlRefresh.setEnableLoadMore(false)
                            msvView.viewState = MultiStateView.ViewState.LOADING
                        }

                        is PageStatus.Error -> {
                            includedRefreshList.srlRefresh.setEnableRefresh(false)
                            includedRefreshList.srlRefresh.setEnableLoadMore(false)
                            // The hint is filled in before the state switches, so the error view
                            // shows the message as soon as it appears; the !! relies on the
                            // container having an error view.
                            msvView.getView(MultiStateView.ViewState.ERROR)!!.findViewById<TextView>(R.id.tv_hint).text = pageStatus.error.message
                            msvView.viewState = MultiStateView.ViewState.ERROR
                        }

                        is PageStatus.Empty -> {
                            includedRefreshList.srlRefresh.setEnableRefresh(false)
                            includedRefreshList.srlRefresh.setEnableLoadMore(false)
                            msvView.viewState = MultiStateView.ViewState.EMPTY
                        }

                        is PageStatus.Success -> {
                            // Success is the only branch that enables refresh and load more.
                            includedRefreshList.srlRefresh.setEnableRefresh(true)
                            includedRefreshList.srlRefresh.setEnableLoadMore(true)
                            msvView.viewState = MultiStateView.ViewState.CONTENT
                        }
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collectState(SearchResultUiState::refreshStatus) {
                with(requireBinding().includedRefreshList) {
                    when (it) {
                        is RefreshStatus.RefreshSuccess -> {
                            srlRefresh.finishRefresh()
                        }

                        is RefreshStatus.RefreshLoading -> {
                            // When loading comes from the view model rather than a user pull, the
                            // layout is not refreshing yet, so only the animation is played;
                            // autoRefreshAnimationOnly does not call onRefresh, so no second
                            // RefreshData event is sent.
                            if (srlRefresh.isRefreshing.not()) {
                                srlRefresh.autoRefreshAnimationOnly()
                            }
                        }

                        is RefreshStatus.RefreshFail -> {
                            // Ends the header animation and marks the refresh as failed.
                            srlRefresh.finishRefresh(false)
                        }
                        else -> {}
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collectState(SearchResultUiState::loadMoreStatus) {
                with(requireBinding().includedRefreshList) {
                    when (it) {
                        is LoadMoreStatus.LoadMoreSuccess -> {
                            // With hasMore false the footer switches to its no-more-data state,
                            // which stops further load-more triggers.
                            if (it.hasMore) {
                                srlRefresh.finishLoadMore()
                            } else {
                                srlRefresh.finishLoadMoreWithNoMoreData()
                            }
                        }

                        is LoadMoreStatus.LoadMoreLoading -> {
                            // Same guard as for refresh: it plays the footer animation without
                            // calling onLoadMore again.
                            if (srlRefresh.isLoading.not()) {
                                srlRefresh.autoLoadMoreAnimationOnly()
                            }
                        }

                        is LoadMoreStatus.LoadMoreFail -> {
                            srlRefresh.finishLoadMore(false)
                        }
                        else -> {}
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collectState(SearchResultUiState::data) {
                // Passing a fresh mutable copy gives the adapter its own list, since it keeps the
                // instance it is given.
                mAdapter.setNewInstance(it.toMutableList())
            }
        }

        // Effects are consumed only while the view is resumed; the keyword from SendSearchHis is
        // passed to the shared view model so history is kept at activity level.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.effect.collect {
                when (it) {
                    is SearchResultUiEffect.SendSearchHis -> {
                        mActivityViewModel.sendEvent(SearchUiEvent.AddHistory(it.keyword))
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            mActivityViewModel.state.collectState(SearchUiState::keyword) {
                // A non-empty keyword runs a search, and null or "" falls back to the initial
                // load.
                if (!it.isNullOrEmpty()) {
                    viewModel.sendEvent(SearchResultUiEvent.SearchData(it))
                } else {
                    viewModel.sendEvent(SearchResultUiEvent.InitLoadData)
                }
                // Stores a non-null keyword, so the click handler never passes null to AddHistory.
                mAdapter.keyword = it ?: ""
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.sendEvent(SearchResultUiEvent.RefreshData)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.sendEvent(SearchResultUiEvent.LoadDataMore)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The current keyword is recorded on every click, even when the item turns out to be
        // unplayable.
        mActivityViewModel.sendEvent(SearchUiEvent.AddHistory(mAdapter.keyword))
        // The safe cast yields null for anything that is not a VideoBean, which leads to the toast
        // branch.
        val bean = adapter.data[position] as? VideoBean
        if (bean?.id != null) {
            // Opens the player route with the video id under "key_data".
            Router.getInstance().build("/player/PlayerActivity")
                .withString("key_data", bean.id)
                .navigation()
        } else {
            ToastUtils.show("播放资源不存在,请稍后重试")
        }
    }

    /**
     * The base class uses this class to obtain the fragment's view model.
     */
    override fun getViewModelClass(): Class<SearchResultViewModel> {
        return SearchResultViewModel::class.java
    }

}
