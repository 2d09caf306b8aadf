/*
 * Shows search results for the keyword held by the activity-scoped search view model, as a list
 * that can be pulled to refresh and paged with load-more. Each keyword change from the shared
 * model becomes an event on this fragment's own view model. That model's state is split into page,
 * refresh, load-more and data slices, and each slice is collected in its own coroutine to drive
 * the multi-state container, the refresh layout and the adapter. Item clicks and search effects
 * send an add-history event back to the shared model, and a picture result opens its detail screen
 * through the router.
 */
package com.at.video.atlas.ui.search.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.at.common.R
import com.at.common.databinding.CommonStatusRefreshListBinding
import com.at.common.mvi.collectState
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.atlas.entity.PictureBean
import com.at.video.atlas.ui.search.SearchUiEvent
import com.at.video.atlas.ui.search.SearchUiState
import com.at.video.atlas.ui.search.SearchViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.kennyc.view.MultiStateView
import com.altemex.router.api.launcher.Router
import com.altemex.widget.decoration.DefaultDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import dagger.hilt.android.AndroidEntryPoint
import com.at.common.mvi.BaseMviFragment

/**
 * Because the annotation names the base class, the class extends the generated
 * Hilt_SearchResultFragment, which carries the binding and view model type arguments down to
 * BaseMviFragment.
 */
@AndroidEntryPoint(BaseMviFragment::class)
class SearchResultFragment :
    Hilt_SearchResultFragment<CommonStatusRefreshListBinding, SearchResultViewModel>(), OnRefreshLoadMoreListener,
    OnItemClickListener {
    /**
     * Scoped to the hosting activity, so the keyword read here and the history written here are
     * shared with the activity and its other fragments.
     */
    private val mActivityViewModel: SearchViewModel by activityViewModels()
    /**
     * Its keyword field is set from the shared keyword and read back when an item is clicked.
     */
    private val mAdapter = SearchResultAdapter()

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        val binding = requireBinding()
        // The empty state uses the common search-empty layout rather than the container's default
        // empty view.
        binding.msvView.setViewForState(
            R.layout.common_default_search_empty,
            MultiStateView.ViewState.EMPTY
        )
        binding.includedRefreshList.srlRefresh.apply {
            setOnRefreshLoadMoreListener(this@SearchResultFragment)
            // Both gestures start disabled, and only a Success page status turns them on, so no
            // refresh or load-more event can fire before a first successful load.
            setEnableRefresh(false)
            setEnableLoadMore(false)
        }
        binding.includedRefreshList.rvList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            val w = resources.getDimensionPixelSize(R.dimen.dp_12)
            val h = resources.getDimensionPixelSize(R.dimen.dp_16)
            addItemDecoration(DefaultDecoration.create(0, w, 0, w, 0, h))
            setHasFixedSize(true)
            // Removing the animator means the whole-list replacement done by setNewInstance
            // redraws without change animations.
            itemAnimator = null
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener(this@SearchResultFragment)
    }

    override fun observer() {
        // launchWhenStarted suspends this collector while the view lifecycle is below STARTED and
        // cancels it with the view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collectState(SearchResultUiState::pageStatus) {
                val binding = requireBinding()
                when (it) {
                    is PageStatus.Loading -> {
                        binding.includedRefreshList.srlRefresh.apply {
                            setEnableRefresh(false)
                            setEnableLoadMore(false)
                        }
                        binding.msvView.viewState = MultiStateView.ViewState.LOADING
                    }
                    is PageStatus.Error -> {
                        binding.includedRefreshList.srlRefresh.apply {
                            setEnableRefresh(false)
                            setEnableLoadMore(false)
                        }
                        // The `!!` requires the container to have an error view with a tv_hint
                        // text view, or this throws; the hint shows the error's message, which may
                        // be null.
                        binding.msvView.getView(MultiStateView.ViewState.ERROR)!!
                            .findViewById<TextView>(R.id.tv_hint)
                            .text = it.error.message
                        binding.msvView.viewState = MultiStateView.ViewState.ERROR
                    }
                    is PageStatus.Empty -> {
                        binding.includedRefreshList.srlRefresh.apply {
                            setEnableRefresh(false)
                            setEnableLoadMore(false)
                        }
                        binding.msvView.viewState = MultiStateView.ViewState.EMPTY
                    }
                    is PageStatus.Success -> {
                        // Success is the only status that enables refresh and load-more; the other
                        // three statuses disable both.
                        binding.includedRefreshList.srlRefresh.apply {
                            setEnableRefresh(true)
                            setEnableLoadMore(true)
                        }
                        binding.msvView.viewState = MultiStateView.ViewState.CONTENT
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collectState(SearchResultUiState::refreshStatus) {
                val binding = requireBinding()
                when (it) {
                    is RefreshStatus.RefreshSuccess -> {
                        binding.includedRefreshList.srlRefresh.finishRefresh()
                    }
                    is RefreshStatus.RefreshLoading -> {
                        // A pull gesture already has the header animating, so animation is started
                        // only for refreshes the view model began itself; the animation-only call
                        // does not invoke onRefresh, so no second RefreshData event is sent.
                        if (!binding.includedRefreshList.srlRefresh.isRefreshing) {
                            binding.includedRefreshList.srlRefresh.autoRefreshAnimationOnly()
                        }
                    }
                    is RefreshStatus.RefreshFail -> {
                        binding.includedRefreshList.srlRefresh.finishRefresh(false)
                    }
                    else -> {}
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collectState(SearchResultUiState::loadMoreStatus) {
                val binding = requireBinding()
                when (it) {
                    is LoadMoreStatus.LoadMoreSuccess -> {
                        if (it.hasMore) {
                            binding.includedRefreshList.srlRefresh.finishLoadMore()
                        } else {
                            // With hasMore false the footer switches to its no-more-data state and
                            // stops offering further load-more.
                            binding.includedRefreshList.srlRefresh.finishLoadMoreWithNoMoreData()
                        }
                    }
                    is LoadMoreStatus.LoadMoreLoading -> {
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
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collectState(SearchResultUiState::data) {
                // setNewInstance keeps the given list as the adapter's data, so a mutable copy
                // keeps the state's list apart from anything the adapter changes.
                mAdapter.setNewInstance(it.toMutableList())
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted{
            mActivityViewModel.state.collectState(SearchUiState::keyword){
                // A non-empty keyword runs a search; null or "" falls back to the initial load,
                // e.g. clearing the search box reloads the default list.
                if(!it.isNullOrEmpty()){
                    viewModel.sendEvent(SearchResultUiEvent.SearchData(it))
                }else{
                    viewModel.sendEvent(SearchResultUiEvent.InitLoadData)
                }
                // Null is stored as "", so the adapter's keyword is never null.
                mAdapter.keyword = it ?: ""
            }
        }
        // Effects are handled only while the view is resumed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.effect.collect {
                when(it){
                    is SearchResultUiEffect.SendSearchHis -> {
                        mActivityViewModel.sendEvent(SearchUiEvent.AddHistory(it.keyword))
                    }
                }
            }
        }
    }

    /**
     * Nothing is loaded here because the keyword collector sends the first SearchData or
     * InitLoadData event.
     */
    override fun loadData() {}

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.sendEvent(SearchResultUiEvent.RefreshData)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.sendEvent(SearchResultUiEvent.LoadDataMore)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // History is recorded on every click before the item type is checked, using the keyword
        // currently held by the adapter.
        mActivityViewModel.sendEvent(SearchUiEvent.AddHistory(mAdapter.keyword))
        when (val item = adapter.data[position]) {
            is PictureBean -> {
                // The `!!` throws if a picture result has no id.
                Router.getInstance().build("/atlas/DetailActivity")
                    .withString("atlasId", item.id!!)
                    .navigation()
            }
            else -> {}
        }
    }

    /**
     * Tells the base fragment which view model class to obtain.
     */
    override fun getViewModelClass(): Class<SearchResultViewModel> = SearchResultViewModel::class.java

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): CommonStatusRefreshListBinding {
        // The fragment manager attaches the root view itself, so it is not attached to the
        // container here.
        return CommonStatusRefreshListBinding.inflate(inflater, container, false)
    }
}
