/*
 * Shows the search history as a two-column grid with a clear button in a header, inside a
 * multi-state container that switches between loading, error, empty and content views. The
 * fragment's own view model drives the screen: its page status picks the container view, and its
 * data list feeds the adapter. Tapping an entry sends that entry's text as a search key to the
 * activity-scoped search view model. Non-empty history from that shared model is passed back to
 * this fragment's view model as AddHistoryData events. History is loaded again each time the
 * fragment is shown after being hidden.
 */
package com.at.video.atlas.ui.search.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.at.common.mvi.collectState
import com.at.common.databinding.CommonStatusRefreshListBinding
import com.at.common.status.PageStatus
import com.at.video.atlas.databinding.AtlasSearchHistoryHeaderBinding
import com.at.video.atlas.ui.search.SearchUiEvent
import com.at.video.atlas.ui.search.SearchUiState
import com.at.video.atlas.ui.search.SearchViewModel
import com.kennyc.view.MultiStateView
import dagger.hilt.android.AndroidEntryPoint
import com.at.common.mvi.BaseMviFragment

@AndroidEntryPoint(BaseMviFragment::class)
class SearchHistoryFragment : Hilt_SearchHistoryFragment<CommonStatusRefreshListBinding, SearchHistoryViewModel>(),
    View.OnClickListener {

    val mAdapter = SearchHistoryAdapter()
    /**
     * The owner is the activity, so this is the SearchViewModel instance held by the host activity
     * rather than one scoped to this fragment.
     */
    val mActivityViewModel by viewModels<SearchViewModel>(ownerProducer = { requireActivity() })

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CommonStatusRefreshListBinding {
        return CommonStatusRefreshListBinding.inflate(inflater, container, false)
    }

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        requireBinding().apply {
            this.includedRefreshList.rvList.layoutManager = GridLayoutManager(requireContext(), 2)
            this.includedRefreshList.rvList.adapter = mAdapter

            // The header is inflated with the list as parent but not attached to it, so it gets
            // the list's layout params without being added to the view hierarchy here.
            val header = AtlasSearchHistoryHeaderBinding.inflate(layoutInflater, this.includedRefreshList.rvList, false)
            this.includedRefreshList.rvList.setHasFixedSize(true)
            // With no item animator, replacing the list with setList changes the grid without
            // change animations.
            this.includedRefreshList.rvList.itemAnimator = null
            header.ivClear.setOnClickListener(this@SearchHistoryFragment)
            mAdapter.addHeaderView(header.root)

            // The clicked view is cast to TextView, so an item root that is not a TextView throws
            // ClassCastException; pos is unused and the displayed text becomes the search key.
            mAdapter.setOnItemClickListener { _, view, pos ->
                mActivityViewModel.sendEvent(SearchUiEvent.SearchDataKey((view as TextView).text.toString()))
            }
        }

    }

    override fun loadData() {
        viewModel.sendEvent(SearchHistoryUiEvent.InitHistoryData)
    }

    override fun observer() {
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(SearchHistoryUiState::pageStatus) {
                requireBinding().apply {
                    // Every branch disables refresh and load-more, so only the container's view
                    // state differs between statuses.
                    if (it is PageStatus.Loading) {
                        includedRefreshList.srlRefresh.setEnableRefresh(false)
                        includedRefreshList.srlRefresh.setEnableLoadMore(false)
                        msvView.viewState = MultiStateView.ViewState.LOADING
                    } else if (it is PageStatus.Error) {
                        includedRefreshList.srlRefresh.setEnableRefresh(false)
                        includedRefreshList.srlRefresh.setEnableLoadMore(false)
                        // The error message is written into the error layout's tv_hint before the
                        // switch; the !! throws if the container has no error view.
                        msvView.getView(MultiStateView.ViewState.ERROR)!!
                            .findViewById<TextView>(com.at.common.R.id.tv_hint).text = it.error.message
                        msvView.viewState = MultiStateView.ViewState.ERROR
                    } else if (it is PageStatus.Empty) {
                        includedRefreshList.srlRefresh.setEnableRefresh(false)
                        includedRefreshList.srlRefresh.setEnableLoadMore(false)
                        msvView.viewState = MultiStateView.ViewState.EMPTY
                    } else if (it is PageStatus.Success) {
                        includedRefreshList.srlRefresh.setEnableRefresh(false)
                        includedRefreshList.srlRefresh.setEnableLoadMore(false)
                        msvView.viewState = MultiStateView.ViewState.CONTENT
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(SearchHistoryUiState::data) { list ->
                mAdapter.setList(list)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // A null or empty history list sends nothing to this fragment's view model.
            mActivityViewModel.state.collectState(SearchUiState::history) {
                if (!it.isNullOrEmpty()) {
                    viewModel.sendEvent(SearchHistoryUiEvent.AddHistoryData(it))
                }
            }
        }
    }

    /**
     * Reloading happens only when the fragment becomes visible again, not when it is hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            loadData()
        }
    }

    /**
     * Besides sending the clear event, this calls setList(null) on the adapter directly instead of
     * waiting for a new data state.
     */
    override fun onClick(v: View) {
        if (v.id == com.at.video.atlas.R.id.iv_clear) {
            viewModel.sendEvent(SearchHistoryUiEvent.ClearHistoryData)
            mAdapter.setList(null)
        }
    }

    override fun getViewModelClass(): Class<SearchHistoryViewModel> {
        return SearchHistoryViewModel::class.java
    }


}
