/*
 * Shows search history as a two-column grid inside a multi-state container, with a clear button in
 * a header row. It uses two view models: a fragment-scoped history model that owns the list and
 * page status, and an activity-scoped search model. Tapping an item sends its text to the search
 * model as a search key. Non-empty history values from the search model are forwarded to the
 * history model as additions. History is reloaded by loadData and again each time the fragment is
 * shown after being hidden.
 */
package com.at.video.novel.ui.search.history

import android.os.Bundle
import com.at.common.mvi.BaseMviFragment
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
import com.at.video.novel.databinding.NovelSearchHistoryHeaderBinding
import com.at.video.novel.ui.search.SearchUiEvent
import com.at.video.novel.ui.search.SearchUiState
import com.at.video.novel.ui.search.SearchViewModel
import com.kennyc.view.MultiStateView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseMviFragment::class)
class SearchHistoryFragment : Hilt_SearchHistoryFragment<CommonStatusRefreshListBinding, SearchHistoryViewModel>(),
    View.OnClickListener {
    private val mAdapter = SearchHistoryAdapter()
    /**
     * Scoped to the activity, so this fragment shares search state with the host activity rather
     * than owning a copy.
     */
    private val mActivityViewModel by viewModels<SearchViewModel>(ownerProducer = { this.requireActivity() })
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): CommonStatusRefreshListBinding {
        return CommonStatusRefreshListBinding.inflate(inflater, container, false)
    }

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        requireBinding().includedRefreshList.rvList.run {
            layoutManager = GridLayoutManager(requireContext(),2)
            adapter = mAdapter
        }
        // Inflated against rvList for layout params but not attached; the adapter then holds it as
        // a header view above the grid items.
        val mHeaderBinding =
            NovelSearchHistoryHeaderBinding.inflate(layoutInflater, requireBinding().includedRefreshList.rvList, false)
        mHeaderBinding.ivClear.setOnClickListener(this)
        mAdapter.addHeaderView(mHeaderBinding.root)
        // The cast assumes each clicked item view is a TextView, and its displayed text becomes
        // the search key sent to the activity model.
        mAdapter.setOnItemClickListener { _, view, _ ->
            mActivityViewModel.sendEvent(SearchUiEvent.SearchDataKey((view as TextView).text.toString()))
        }
    }

    override fun loadData() {
        viewModel.sendEvent(SearchHistoryUiEvent.InitHistoryData)
    }

    override fun observer() {
        // Collection starts only after the view lifecycle reaches resumed; every status branch
        // below disables both refresh and load-more, so only the multi-state view changes.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(SearchHistoryUiState::pageStatus) {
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
                        // The error layout must contain tv_hint; the !! throws if the multi-state
                        // view has no error view.
                        binding.msvView.getView(MultiStateView.ViewState.ERROR)!!
                            .findViewById<TextView>(com.at.common.R.id.tv_hint).text = it.error.message
                        binding.msvView.viewState = MultiStateView.ViewState.ERROR
                    }
                    is PageStatus.Empty -> {
                        binding.includedRefreshList.srlRefresh.setEnableRefresh(false)
                        binding.includedRefreshList.srlRefresh.setEnableLoadMore(false)
                        binding.msvView.viewState = MultiStateView.ViewState.EMPTY
                    }
                    is PageStatus.Success -> {
                        binding.includedRefreshList.srlRefresh.setEnableRefresh(false)
                        binding.includedRefreshList.srlRefresh.setEnableLoadMore(false)
                        binding.msvView.viewState = MultiStateView.ViewState.CONTENT
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(SearchHistoryUiState::data) {
                mAdapter.setList(it)
            }
        }

        // Store each new search key from the activity-level search as history
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            mActivityViewModel.state.collectState(SearchUiState::history) {
                // Null or empty values are skipped, so no blank entries are added to history.
                if (!it.isNullOrEmpty()) {
                    viewModel.sendEvent(SearchHistoryUiEvent.AddHistoryData(it))
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads only when the fragment becomes visible again; hiding it triggers nothing.
        if (!hidden) {
            loadData()
        }
    }

    override fun onClick(v: View) {
        if (v.id == com.at.video.novel.R.id.iv_clear) {
            viewModel.sendEvent(SearchHistoryUiEvent.ClearHistoryData)
            // Empties the adapter at once instead of waiting for the data state to emit a cleared
            // list.
            mAdapter.setList(null)
        }
    }

    override fun getViewModelClass(): Class<SearchHistoryViewModel> {
        return SearchHistoryViewModel::class.java
    }
}
