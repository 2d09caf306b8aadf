/*
 * Shows a title bar over a pull-to-refresh list for one sort value, driven by NovelOtherViewModel
 * through events, state and effects. initialize injects the sort extra and sets up the title, list
 * and refresh gestures, which send Refresh and LoadMore events. loadData sends GetData(sort).
 * observer collects four slices of state (page status, list data, refresh status and load-more
 * status) plus toast effects. Each runs in its own coroutine that is active only while the
 * activity is resumed.
 */
package com.at.video.novel.ui.other

import android.graphics.Color
import com.at.common.mvi.BaseMviActivity
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.at.common.immersiveStatusBar
import com.at.common.setLightStatusBar
import com.at.common.databinding.CommonTitleBarRefreshListBinding
import com.at.common.mvi.collectState
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.common.utils.ToastUtils
import com.kennyc.view.MultiStateView
import com.altemex.router.api.launcher.Router
import dagger.hilt.android.AndroidEntryPoint

/**
 * @Description 小说
 */
@AndroidEntryPoint(BaseMviActivity::class)
class NovelOtherActivity : Hilt_NovelOtherActivity<CommonTitleBarRefreshListBinding, NovelOtherViewModel>() {

    /**
     * Filled from the "sort" extra by the router injection in initialize, then used both as the
     * title and as the GetData argument.
     */
    var sort = ""

    val mAdapter = NovelOtherAdapter()

    override fun immersiveBar() {
        immersiveStatusBar()
        setLightStatusBar(true)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // Must run before setTitle below, or the title would show the empty default.
        Router.getInstance().inject(this)
        requireTitleBar().run {
            setTitle(sort)
            addBackButton(Color.BLACK)
        }

        // setDiffNewData in observer compares the old and new lists with this callback.
        mAdapter.setDiffCallback(DiffNovelCallback())

        requireBinding().includedStatusRefreshList.includedRefreshList.run {
            rvList.run {
                layoutManager = LinearLayoutManager(this@NovelOtherActivity)
                adapter = mAdapter
            }

            srlRefresh.run {
                // Gestures only send events. The spinners are stopped by the refreshStatus and
                // loadMoreStatus collectors, not here.
                setOnRefreshListener {
                    viewModel.sendEvent(NovelOtherUiEvent.Refresh)
                }

                setOnLoadMoreListener {
                    viewModel.sendEvent(NovelOtherUiEvent.LoadMore)
                }
            }
        }
    }

    override fun observer() {
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(NovelOtherUiState::pageStatus) {
                val ml = requireBinding().includedStatusRefreshList
                // Every status except Success disables both gestures, so the loading, error and
                // empty panels cannot be pulled.
                if (it is PageStatus.Loading) {
                    ml.includedRefreshList.srlRefresh.run {
                        setEnableRefresh(false)
                        setEnableLoadMore(false)
                    }
                    ml.msvView.viewState = MultiStateView.ViewState.LOADING
                } else if (it is PageStatus.Error) {
                    ml.includedRefreshList.srlRefresh.run {
                        setEnableRefresh(false)
                        setEnableLoadMore(false)
                    }
                    // Puts the error's message into the error panel's tv_hint before switching to
                    // that panel. The !! requires the layout to define an error view.
                    ml.msvView.getView(MultiStateView.ViewState.ERROR)!!.findViewById<TextView>(com.at.common.R.id.tv_hint).text =
                        it.error.message
                    ml.msvView.viewState = MultiStateView.ViewState.ERROR
                } else if (it is PageStatus.Empty) {
                    ml.includedRefreshList.srlRefresh.run {
                        setEnableRefresh(false)
                        setEnableLoadMore(false)
                    }
                    ml.msvView.viewState = MultiStateView.ViewState.EMPTY
                } else if (it is PageStatus.Success) {
                    ml.includedRefreshList.srlRefresh.run {
                        setEnableRefresh(true)
                        setEnableLoadMore(true)
                    }
                    ml.msvView.viewState = MultiStateView.ViewState.CONTENT
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            // Effects are one-shot signals. Only the Toast effect is handled here.
            viewModel.effect.collect {
                when (it) {
                    is NovelOtherUiEffect.Toast -> {
                        ToastUtils.show(it.toast)
                    }
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(NovelOtherUiState::data) {
                // Each new list replaces the adapter's data through the diff callback set in
                // initialize.
                mAdapter.setDiffNewData(it)
            }
        }

        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(NovelOtherUiState::refreshStatus) {
                val managerLayout = requireBinding().includedStatusRefreshList.includedRefreshList
                if (it is RefreshStatus.RefreshSuccess) {
                    managerLayout.srlRefresh.finishRefresh()
                } else if (it is RefreshStatus.RefreshLoading) {
                    // When the view model reports loading without a pull, this plays only the
                    // header animation and does not fire the refresh listener again. The check
                    // skips this when a pull already started the animation.
                    if (!managerLayout.srlRefresh.isRefreshing) {
                        managerLayout.srlRefresh.autoRefreshAnimationOnly()
                    }
                } else if (it is RefreshStatus.RefreshFail) {
                    // Ends the refresh animation and marks it as failed.
                    managerLayout.srlRefresh.finishRefresh(false)
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(NovelOtherUiState::loadMoreStatus) {
                val managerLayout = requireBinding().includedStatusRefreshList.includedRefreshList
                if (it is LoadMoreStatus.LoadMoreSuccess) {
                    // With hasMore false, the footer switches to its no-more-data state instead of
                    // the normal finish.
                    if (it.hasMore) {
                        managerLayout.srlRefresh.finishLoadMore()
                    } else {
                        managerLayout.srlRefresh.finishLoadMoreWithNoMoreData()
                    }
                } else if (it is LoadMoreStatus.LoadMoreLoading) {
                    // Mirrors the refresh case: it animates the footer only when loading did not
                    // start from a pull.
                    if (!managerLayout.srlRefresh.isLoading) {
                        managerLayout.srlRefresh.autoLoadMoreAnimationOnly()
                    }
                } else if (it is LoadMoreStatus.LoadMoreFail) {
                    managerLayout.srlRefresh.finishLoadMore(false)
                }
            }
        }
    }

    /**
     * The first request carries the injected sort. The later Refresh and LoadMore events carry no
     * sort.
     */
    override fun loadData() {
        viewModel.sendEvent(NovelOtherUiEvent.GetData(sort))
    }

    override fun createViewBinding(): CommonTitleBarRefreshListBinding {
        return CommonTitleBarRefreshListBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<NovelOtherViewModel> {
        return NovelOtherViewModel::class.java
    }
}
