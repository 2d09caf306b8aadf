/*
 * Shows a single-column list of image and text ad items, with pull-to-refresh and load-more,
 * driven by GameViewModel's state. loadData, the refresh gesture and the load-more gesture each
 * send one GameUiEvent to the view model. observer() starts four collectors, each watching one
 * slice of GameUiState: page status, refresh status, load-more status and the item list. The first
 * three switch the refresh layout and the multi-state view, and the last diffs the list into the
 * adapter. Tapping an item opens its jump_addr through the web view route.
 */
package com.at.video.game.ui.game

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.at.common.R
import com.at.common.mvi.BaseMviFragment
import com.at.common.mvi.collectState
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.game.databinding.GameFragmentBinding
import com.at.video.game.ui.game.binder.AdImageBinder
import com.at.video.game.ui.game.binder.AdTextBinder
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.kennyc.view.MultiStateView
import com.altemex.router.api.launcher.Router
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import dagger.hilt.android.AndroidEntryPoint

/**
 * The argument names the real superclass, and Hilt generates Hilt_GameFragment to extend it, which
 * is why the class extends the generated type with its binding and view-model type arguments.
 */
@AndroidEntryPoint(BaseMviFragment::class)
class GameFragment :
    Hilt_GameFragment<GameFragmentBinding, GameViewModel>(),
    OnRefreshLoadMoreListener,
    OnItemClickListener {

    // State is collected against this fragment's view lifecycle.
    override fun getViewLifecycleOwner(): LifecycleOwner {
        // Because the owner is the fragment's view, the launchWhenResumed collectors in observer()
        // follow the view's lifecycle. They are cancelled when the view is destroyed.
        return super.getViewLifecycleOwner()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): GameFragmentBinding {
        // Passing false leaves attaching to the fragment's container; a view already attached here
        // would get a second parent when the fragment adds it.
        return GameFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * Created once per fragment instance, so it outlives each view, and it picks a binder by the
     * runtime class of each item.
     */
    private val mAdapter = BaseBinderAdapter()

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        requireTitleBar().apply {
            setBackgroundColor(Color.parseColor("#222222"))
            setTitleColor(Color.WHITE)
            setTitle("发现")
        }
        requireBinding().apply {
            srlRefresh.setOnRefreshLoadMoreListener(this@GameFragment)
            // Both gestures start disabled, and only PageStatus.Success turns them on, so no
            // refresh or load-more event can be sent before a first page has loaded.
            srlRefresh.setEnableRefresh(false)
            srlRefresh.setEnableLoadMore(false)

            // A span count of 1 makes the grid behave as a single column.
            rvList.layoutManager = GridLayoutManager(requireContext(), 1)
            // With no item animator, diff updates from setDiffNewData are applied without change
            // animations.
            rvList.itemAnimator = null
            // Tells RecyclerView its own size does not depend on adapter contents, so content
            // changes do not force a relayout of the list itself.
            rvList.setHasFixedSize(true)
            rvList.adapter = mAdapter
            mAdapter.addItemBinder(AdImageBinder.Data::class.java, AdImageBinder(true, true))
            mAdapter.addItemBinder(AdTextBinder.Data::class.java, AdTextBinder(true, true))
            mAdapter.setOnItemClickListener(this@GameFragment)
        }
    }

    override fun observer() {
        // Collection is suspended whenever the view drops below the resumed state and resumes when
        // it comes back.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(GameUiState::pageStatus) {
                requireBinding().apply {
                    when (it) {
                        is PageStatus.Loading -> {
                            srlRefresh.setEnableRefresh(false)
                            srlRefresh.setEnableLoadMore(false)
                            msvView.viewState = MultiStateView.ViewState.LOADING
                        }
                        is PageStatus.Success -> {
                            srlRefresh.setEnableRefresh(true)
                            srlRefresh.setEnableLoadMore(true)
                            msvView.viewState = MultiStateView.ViewState.CONTENT
                        }
                        is PageStatus.Error -> {
                            srlRefresh.setEnableRefresh(false)
                            srlRefresh.setEnableLoadMore(false)
                            // The error view's hint text is set before switching to it, so the
                            // shown message always matches the current error.
                            msvView.getView(MultiStateView.ViewState.ERROR)!!
                                .findViewById<TextView>(R.id.tv_hint)
                                .text = it.error.message
                            msvView.viewState = MultiStateView.ViewState.ERROR
                        }
                        is PageStatus.Empty -> {
                            srlRefresh.setEnableRefresh(false)
                            srlRefresh.setEnableLoadMore(false)
                            msvView.viewState = MultiStateView.ViewState.EMPTY
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(GameUiState::refreshStatus) {
                requireBinding().apply {
                    when (it) {
                        is RefreshStatus.RefreshSuccess -> {
                            srlRefresh.finishRefresh()
                        }
                        is RefreshStatus.RefreshLoading -> {
                            // autoRefreshAnimationOnly only plays the header animation without
                            // calling onRefresh, so a refresh started by the view model sends no
                            // second RefreshData. The check skips it when the user's own pull is
                            // already refreshing.
                            if (!srlRefresh.isRefreshing) {
                                srlRefresh.autoRefreshAnimationOnly()
                            }
                        }
                        is RefreshStatus.RefreshFail -> {
                            // Passing false ends the refresh marked as failed rather than
                            // successful.
                            srlRefresh.finishRefresh(false)
                        }
                        else -> {}
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(GameUiState::loadMoreStatus) {
                requireBinding().apply {
                    when (it) {
                        is LoadMoreStatus.LoadMoreSuccess -> {
                            // When hasMore is false, the footer switches to its no-more-data state
                            // and load-more stops triggering.
                            if (it.hasMore) {
                                srlRefresh.finishLoadMore()
                            } else {
                                srlRefresh.finishLoadMoreWithNoMoreData()
                            }
                        }
                        is LoadMoreStatus.LoadMoreLoading -> {
                            // Same guard as for refresh: plays the footer animation only, without
                            // sending another LoadDataMore.
                            if (!srlRefresh.isLoading) {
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

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(GameUiState::data) {
                // The list is copied into a new mutable list, and the adapter diffs it against its
                // current data instead of rebinding every row.
                mAdapter.setDiffNewData(it.toMutableList())
            }
        }
    }

    override fun loadData() {
        // The first page load goes through the view model; the collectors above then reflect its
        // loading, result or error.
        viewModel.sendEvent(GameUiEvent.InitLoadData)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.sendEvent(GameUiEvent.RefreshData)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.sendEvent(GameUiEvent.LoadDataMore)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Both known item types yield their jump_addr. Any other item yields null, and ?.let then
        // skips navigation.
        when (val item = adapter.data[position]) {
            is AdImageBinder.Data -> {
                item.data.jump_addr
            }
            is AdTextBinder.Data -> {
                item.data.jump_addr
            }
            else -> null
        }?.let { url ->
            Router.getInstance()
                .build("/webview/WebViewActivity")
                .withString("key_data", url)
                .navigation()
        }
    }

    override fun getViewModelClass(): Class<GameViewModel> {
        return GameViewModel::class.java
    }
}
