/*
 * Shows saved search keywords in a two-column grid whose header holds a clear icon, and hands a
 * tapped keyword to the activity's search screen. loadData sends InitHistoryData to this
 * fragment's own view model, and it sends it again each time the fragment is shown after being
 * hidden. Three collectors react to state: list data goes into the adapter, page status picks the
 * panel shown, and the activity's history list is passed back into this fragment's view model.
 * Keyword taps go to the activity-scoped SearchViewModel, so this fragment and the search screen
 * share that one instance.
 */
package com.at.video.home.ui.search.history

import com.at.common.mvi.BaseMviFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.at.common.databinding.CommonStatusRefreshListBinding
import com.at.common.mvi.collectState
import com.at.common.status.PageStatus
import com.at.video.home.R
import com.at.video.home.databinding.HomeSearchHistoryHeaderBinding
import com.at.video.home.ui.search.SearchUiEvent
import com.at.video.home.ui.search.SearchUiState
import com.at.video.home.ui.search.SearchViewModel
import com.kennyc.view.MultiStateView.ViewState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseMviFragment::class)
class SearchHistoryFragment :
    Hilt_SearchHistoryFragment<CommonStatusRefreshListBinding, SearchHistoryViewModel>(),
    View.OnClickListener {

    /**
     * Scoped to the activity, so it is the same instance the hosting search screen uses.
     */
    private val mActivityViewModel by viewModels<SearchViewModel>({ requireActivity() })
    val mAdapter = SearchHistoryAdapter()

    override fun getViewModelClass(): Class<SearchHistoryViewModel> =
        SearchHistoryViewModel::class.java

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = CommonStatusRefreshListBinding.inflate(inflater, container, false)

    /**
     * Both refresh and load-more are turned off, and each page-status branch in observer turns
     * them off again, so the list can never be pulled in any state.
     */
    override fun initialize(view: View, savedInstanceState: Bundle?) {
        with(requireBinding()) {
            includedRefreshList.srlRefresh.setEnableRefresh(false)
            includedRefreshList.srlRefresh.setEnableLoadMore(false)

            includedRefreshList.rvList.layoutManager = GridLayoutManager(requireContext(), 2)
            includedRefreshList.rvList.adapter = mAdapter

            // Inflated with rvList as parent but not attached, so the adapter alone places it
            // above the items.
            val mHeaderBinding = HomeSearchHistoryHeaderBinding.inflate(layoutInflater, includedRefreshList.rvList, false)

            mHeaderBinding.ivClear.setOnClickListener(this@SearchHistoryFragment)

            mAdapter.addHeaderView(mHeaderBinding.root)

            // The clicked view is cast to TextView, so each item's root view must be a TextView or
            // the cast throws.
            mAdapter.setOnItemClickListener { _, view, _ ->
                val key = (view as TextView).text.toString()

                mActivityViewModel.sendEvent(SearchUiEvent.SearchDataKey(key))
            }
        }
    }

    override fun loadData() {
        viewModel.sendEvent(SearchHistoryUiEvent.InitHistoryData)
    }

    override fun observer() {
        // launchWhenResumed suspends collection while the view is not resumed and continues when
        // it resumes.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(SearchHistoryUiState::data) {
                mAdapter.setList(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(SearchHistoryUiState::pageStatus) {
                with(requireBinding()) {
                    when (it) {
                        is PageStatus.Loading -> {
                            includedRefreshList.srlRefresh.setEnableRefresh(false)
                            includedRefreshList.srlRefresh.setEnableLoadMore(false)
                            requireBinding().msvView.viewState = ViewState.LOADING
                        }
                        is PageStatus.Error -> {
                            includedRefreshList.srlRefresh.setEnableRefresh(false)
                            includedRefreshList.srlRefresh.setEnableLoadMore(false)
                            // The hint text is set before switching to ERROR; the non-null
                            // assertion throws if the status view has no error layout.
                            msvView.getView(ViewState.ERROR)!!.findViewById<TextView>(com.at.common.R.id.tv_hint).text =
                                it.error.message
                            requireBinding().msvView.viewState = ViewState.ERROR
                        }
                        is PageStatus.Empty -> {
                            includedRefreshList.srlRefresh.setEnableRefresh(false)
                            includedRefreshList.srlRefresh.setEnableLoadMore(false)
                            requireBinding().msvView.viewState = ViewState.EMPTY
                        }
                        is PageStatus.Success -> {
                            includedRefreshList.srlRefresh.setEnableRefresh(false)
                            includedRefreshList.srlRefresh.setEnableLoadMore(false)
                            requireBinding().msvView.viewState = ViewState.CONTENT
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            mActivityViewModel.state.collectState(SearchUiState::history) {
                // A null or empty history from the activity is ignored, so AddHistoryData is only
                // sent with at least one entry.
                if(!it.isNullOrEmpty()) {
                    viewModel.sendEvent(SearchHistoryUiEvent.AddHistoryData(it))
                }
            }
        }
    }

    /**
     * Shown and hidden through fragment transactions, so becoming visible again reloads history.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (!hidden) {
            loadData()
        }
    }

    /**
     * Only the header's clear icon is registered here, so other ids are ignored. The adapter is
     * emptied at once rather than waiting for the view model's data state to change.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.iv_clear) {
            viewModel.sendEvent(SearchHistoryUiEvent.ClearHistoryData)
            mAdapter.setList(null)
        }
    }
}
