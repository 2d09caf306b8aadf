/*
 * Shows search results in a list whose loading is driven by the keyword held in the
 * activity-scoped SearchViewModel: each keyword change sends either a search or an initial-load
 * event to SearchResultViewModel. The page, refresh, load-more and data fields of
 * SearchResultUiState are each collected separately. They switch the multi-state container, the
 * refresh layout's gestures and animations, and the adapter contents. History is written back to
 * the activity model in two cases: when the result model emits SendSearchHis, and when any row is
 * clicked.
 */
package com.at.video.novel.ui.search.result

import android.os.Bundle
import com.at.common.mvi.BaseMviFragment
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
import com.at.video.novel.ui.search.SearchUiEvent
import com.at.video.novel.ui.search.SearchUiState
import com.at.video.novel.ui.search.SearchViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.kennyc.view.MultiStateView
import com.altemex.widget.decoration.DefaultDecoration
import dagger.hilt.android.AndroidEntryPoint

/**
 * 搜索结果
 */
@AndroidEntryPoint(BaseMviFragment::class)
class SearchResultFragment : Hilt_SearchResultFragment<CommonStatusRefreshListBinding, SearchResultViewModel>(),
    OnItemClickListener {
    /**
     * Created once per fragment instance and attached in initialize; its keyword property holds
     * the last keyword seen, which onItemClick reads.
     */
    private val mAdapter = SearchResultAdapter()


    /**
     * Scoped to the activity, so this fragment gets the same instance as anything else that
     * requests SearchViewModel from that activity. That shared instance carries the keyword in and
     * the history events out.
     */
    private val mActivityViewModel by viewModels<SearchViewModel>(
        ownerProducer = { requireActivity() }
    )

    override fun getViewModelClass(): Class<SearchResultViewModel> = SearchResultViewModel::class.java

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CommonStatusRefreshListBinding {
        return CommonStatusRefreshListBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        val binding = requireBinding()
        // Replaces the container's EMPTY view with the search-specific empty layout.
        binding.msvView.setViewForState(
            R.layout.common_default_search_empty,
            MultiStateView.ViewState.EMPTY
        )
        binding.includedRefreshList.rvList.layoutManager = LinearLayoutManager(requireContext())
        // Dimension resources are converted to pixels before being handed to the decoration.
        val gap = resources.getDimensionPixelSize(R.dimen.dp_12)
        val paddingEnd = resources.getDimensionPixelSize(R.dimen.dp_16)
        binding.includedRefreshList.rvList.addItemDecoration(
            DefaultDecoration.create(
                0,
                gap,
                0,
                gap,
                0,
                paddingEnd
            )
        )
        binding.includedRefreshList.rvList.setHasFixedSize(true)
        // With no item animator, the full-list replacement done by setNewInstance is not animated.
        binding.includedRefreshList.rvList.itemAnimator = null
        binding.includedRefreshList.rvList.adapter = mAdapter
        mAdapter.setOnItemClickListener(this)
    }

    /**
     * Left empty because requests start from the keyword collector in observer.
     */
    override fun loadData() {

    }

    override fun observer() {
        // Effects are collected only while the view is resumed; collection suspends outside that
        // state.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.effect.collect {
                if (it is SearchResultUiEffect.SendSearchHis) {
                    mActivityViewModel.sendEvent(SearchUiEvent.AddHistory(it.keyword))
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collectState(SearchResultUiState::pageStatus) {
                val binding = requireBinding()
                // Every state except Success disables pull-to-refresh and load-more, so those
                // gestures cannot start while the list is hidden.
                if (it is PageStatus.Loading) {
                    binding.includedRefreshList.srlRefresh.setEnableRefresh(false)
                    binding.includedRefreshList.srlRefresh.setEnableLoadMore(false)
                    binding.msvView.viewState = MultiStateView.ViewState.LOADING
                } else if (it is PageStatus.Error) {
                    binding.includedRefreshList.srlRefresh.setEnableRefresh(false)
                    binding.includedRefreshList.srlRefresh.setEnableLoadMore(false)
                    // Requires the ERROR view to exist and contain tv_hint; otherwise the non-null
                    // assertion or the lookup fails here.
                    binding.msvView.getView(MultiStateView.ViewState.ERROR)!!.findViewById<TextView>(R.id.tv_hint)
                        .text = it.error.message
                    binding.msvView.viewState = MultiStateView.ViewState.ERROR
                } else if (it is PageStatus.Empty) {
                    binding.includedRefreshList.srlRefresh.setEnableRefresh(false)
                    binding.includedRefreshList.srlRefresh.setEnableLoadMore(false)
                    binding.msvView.viewState = MultiStateView.ViewState.EMPTY
                } else if (it is PageStatus.Success) {
                    binding.includedRefreshList.srlRefresh.setEnableRefresh(true)
                    binding.includedRefreshList.srlRefresh.setEnableLoadMore(true)
                    binding.msvView.viewState = MultiStateView.ViewState.CONTENT
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collectState(SearchResultUiState::refreshStatus) {
                val binding = requireBinding()
                if (it is RefreshStatus.RefreshSuccess) {
                    binding.includedRefreshList.srlRefresh.finishRefresh()
                } else if (it is RefreshStatus.RefreshLoading) {
                    // Starts the animation only if a refresh is not already showing, for example
                    // after the user pulled down, so it is not restarted.
                    if (!binding.includedRefreshList.srlRefresh.isRefreshing)
                        binding.includedRefreshList.srlRefresh.autoRefreshAnimationOnly()
                } else if (it is RefreshStatus.RefreshFail) {
                    binding.includedRefreshList.srlRefresh.finishRefresh(false)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collectState(SearchResultUiState::loadMoreStatus) {
                val binding = requireBinding()
                if (it is LoadMoreStatus.LoadMoreSuccess) {
                    // When hasMore is false, load-more ends in its no-more-data state rather than
                    // a normal finish.
                    if (it.hasMore) {
                        binding.includedRefreshList.srlRefresh.finishLoadMore()
                    } else {
                        binding.includedRefreshList.srlRefresh.finishLoadMoreWithNoMoreData()
                    }
                } else if (it is LoadMoreStatus.LoadMoreLoading) {
                    if (!binding.includedRefreshList.srlRefresh.isLoading)
                        binding.includedRefreshList.srlRefresh.autoLoadMoreAnimationOnly()
                } else if (it is LoadMoreStatus.LoadMoreFail) {
                    binding.includedRefreshList.srlRefresh.finishLoadMore(false)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collectState(SearchResultUiState::data) {
                // The list is copied into a new mutable list, and the adapter's data is replaced
                // wholesale on each emission.
                mAdapter.setNewInstance(it.toMutableList())
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            mActivityViewModel.state.collectState(SearchUiState::keyword) {
                // Without a keyword the initial list is loaded instead of a search
                if (!it.isNullOrEmpty()) {
                    viewModel.sendEvent(SearchResultUiEvent.SearchData(it))
                } else {
                    viewModel.sendEvent(SearchResultUiEvent.InitLoadData)
                }
                // A null keyword is stored as an empty string, so the adapter's keyword is never
                // null.
                mAdapter.keyword = it ?: ""
            }
        }
    }

    /**
     * Records the current keyword in history whichever row is clicked; the position is not used.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        mActivityViewModel.sendEvent(SearchUiEvent.AddHistory(mAdapter.keyword))
    }
}
