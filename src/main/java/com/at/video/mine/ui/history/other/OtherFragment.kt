/*
 * Shows one category of viewing history, chosen by the integer argument "key_data", as a paged
 * list with an edit mode for selecting and deleting entries. initialize builds the adapter, sends
 * HeadData with the category, and wires the pull-to-refresh layout, list and bottom buttons.
 * observer collects effects and separate slices of MoviesUiState to drive the MultiStateView, the
 * refresh and load-more indicators, the list contents and the select-all and delete buttons. The
 * activity-scoped HistoryViewModel supplies isEdit, which switches edit mode on or off. Every user
 * action becomes a MoviesUiEvent sent to the view model, and each onResume sends InitLoadData.
 */
package com.at.video.mine.ui.history.other

import com.at.common.mvi.BaseMviFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.at.common.mvi.collectState
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.common.utils.LoadingUtil
import com.at.common.utils.ToastUtils
import com.at.video.mine.databinding.MineFragmentHistoryBinding
import com.at.video.mine.entity.HistoryBean
import com.at.video.mine.ui.history.HistoryUiState
import com.at.video.mine.ui.history.HistoryViewModel
import com.at.video.mine.ui.history.MoviesUiEffect
import com.at.video.mine.ui.history.MoviesUiEvent
import com.at.video.mine.ui.history.MoviesUiState
import com.at.video.mine.ui.history.MoviesViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.kennyc.view.MultiStateView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.toArgb
import dagger.hilt.android.AndroidEntryPoint

/**
 * The annotation names BaseMviFragment as the real base, while the class extends
 * Hilt_OtherFragment, which Hilt places on top of it so injection is done before the fragment is
 * used.
 */
@AndroidEntryPoint(BaseMviFragment::class)
class OtherFragment : Hilt_OtherFragment<MineFragmentHistoryBinding, MoviesViewModel>(),
    OnRefreshLoadMoreListener,
    OnItemClickListener, OnItemChildClickListener, View.OnClickListener {
    /**
     * Assigned only in initialize; reading it earlier, for example from a collector that runs
     * first, throws UninitializedPropertyAccessException.
     */
    lateinit var mAdapter:OtherAdapter

    // Scoped to the host activity so the edit state is shared with it
    val mActivityViewModel: HistoryViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * Gives the base class the view model type that matches the second type argument.
     */
    override fun getViewModelClass(): Class<MoviesViewModel> {
        return MoviesViewModel::class.java
    }

    /**
     * Turns the category integer into a string key, so category 3 gives "3"; requireArguments
     * throws if the fragment has no arguments, and a missing "key_data" reads as 0.
     */
    override fun getViewModelKey(): String {
        return requireArguments().getInt("key_data").toString()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): MineFragmentHistoryBinding {
        // Inflated without a parent, so the root view is returned unattached.
        return MineFragmentHistoryBinding.inflate(layoutInflater)
    }

    /**
     * Returns the view lifecycle, so flows launched on it stop when this fragment's view is
     * destroyed.
     */
    override fun getViewLifecycleOwner(): LifecycleOwner {
        return super.getViewLifecycleOwner()
    }

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        // The adapter gets the same category value that HeadData sends to the view model below.
        mAdapter = OtherAdapter(requireArguments().getInt("key_data"))
        with(viewModel) {
            // Sent each time initialize runs, before any list data is requested from onResume.
            sendEvent(MoviesUiEvent.HeadData(requireArguments().getInt("key_data")))
        }
        // Both gestures start disabled; only the PageStatus.Success branch in observer turns them
        // back on.
        requireView().requireViewById<SmartRefreshLayout>(com.at.common.R.id.srl_refresh).apply {
            setOnRefreshLoadMoreListener(this@OtherFragment)
            setEnableRefresh(false)
            setEnableLoadMore(false)
        }
        requireView().requireViewById<RecyclerView>(com.at.common.R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            // With no item animator, replacing the list or toggling selection redraws rows without
            // change animations.
            itemAnimator = null
            adapter = mAdapter
            // Row clicks go to onItemClick and child-view clicks to onItemChildClick, both on this
            // fragment.
            mAdapter.setOnItemClickListener(this@OtherFragment)
            mAdapter.setOnItemChildClickListener(this@OtherFragment)
        }
        with(requireBinding()) {
            // Both buttons share onClick, which tells them apart by view id.
            tvAllSelect.setOnClickListener(this@OtherFragment)
            tvDelete.setOnClickListener(this@OtherFragment)
        }
    }

    /**
     * Left empty; the first load is requested by InitLoadData in onResume.
     */
    override fun loadData() {
    }

    override fun observer() {
        // Effects are collected only while the view is resumed, so loading, dismiss and toast
        // effects are not shown while it is paused.
        getViewLifecycleOwner().lifecycleScope.launchWhenResumed {
            with(viewModel) {
                effect.collect {
                    when (it) {
                        is MoviesUiEffect.Loading -> LoadingUtil.showLoading(requireContext(), it.msg)
                        is MoviesUiEffect.Dismiss -> LoadingUtil.dismiss()
                        is MoviesUiEffect.Toast -> ToastUtils.show(it.toast)
                    }
                }
            }
        }

        getViewLifecycleOwner().lifecycleScope.launchWhenResumed {
            with(viewModel) {
                state.collectState(MoviesUiState::pageStatus) {
                    val smartRefreshLayout = requireView().requireViewById<SmartRefreshLayout>(com.at.common.R.id.srl_refresh)
                    with(requireBinding()) {
                        // Loading, Error and Empty all lock pull-to-refresh and load-more, so the
                        // user cannot page while no content is shown.
                        when (it) {
                            is PageStatus.Loading -> {
                                smartRefreshLayout.setEnableRefresh(false)
                                smartRefreshLayout.setEnableLoadMore(false)
                                msvView.viewState = MultiStateView.ViewState.LOADING
                            }
                            is PageStatus.Error -> {
                                smartRefreshLayout.setEnableRefresh(false)
                                smartRefreshLayout.setEnableLoadMore(false)
                                // Throws if the MultiStateView has no error view configured.
                                val errorView = msvView.getView(MultiStateView.ViewState.ERROR)!!
                                errorView.apply {
                                    // The error's message goes into the hint text; a null message
                                    // leaves the hint blank.
                                    findViewById<TextView>(com.at.common.R.id.tv_hint)
                                        .text = it.error.message
                                }
                                msvView.viewState = MultiStateView.ViewState.ERROR
                            }
                            is PageStatus.Empty -> {
                                smartRefreshLayout.setEnableRefresh(false)
                                smartRefreshLayout.setEnableLoadMore(false)
                                msvView.viewState = MultiStateView.ViewState.EMPTY
                            }
                            is PageStatus.Success -> {
                                smartRefreshLayout.setEnableRefresh(true)
                                smartRefreshLayout.setEnableLoadMore(true)
                                msvView.viewState = MultiStateView.ViewState.CONTENT
                            }
                        }
                    }

                }
            }
        }

        getViewLifecycleOwner().lifecycleScope.launchWhenResumed {
            with(viewModel) {
                state.collectState(MoviesUiState::refreshStatus) {
                    val smartRefreshLayout = requireView().requireViewById<SmartRefreshLayout>(com.at.common.R.id.srl_refresh)
                    when (it) {
                        is RefreshStatus.RefreshSuccess -> {
                            smartRefreshLayout.finishRefresh()
                        }
                        is RefreshStatus.RefreshLoading -> {
                            // autoRefreshAnimationOnly plays the header animation without calling
                            // onRefresh, so a refresh the view model started does not send a
                            // second RefreshData; the check skips it when a user pull is already
                            // running.
                            if (!smartRefreshLayout.isRefreshing) {
                                smartRefreshLayout.autoRefreshAnimationOnly()
                            }
                        }
                        is RefreshStatus.RefreshFail -> {
                            // Passing false ends the refresh as failed.
                            smartRefreshLayout.finishRefresh(false)
                        }
                        else -> {}
                    }
                }
            }
        }

        getViewLifecycleOwner().lifecycleScope.launchWhenResumed {
            with(viewModel) {
                state.collectState(MoviesUiState::loadMoreStatus) {
                    val smartRefreshLayout = requireView().requireViewById<SmartRefreshLayout>(com.at.common.R.id.srl_refresh)
                    when (it) {
                        is LoadMoreStatus.LoadMoreSuccess -> {
                            // When hasMore is false the footer shows the no-more-data state
                            // instead of simply closing.
                            if (it.hasMore) {
                                smartRefreshLayout.finishLoadMore()
                            } else {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData()
                            }
                        }
                        is LoadMoreStatus.LoadMoreLoading -> {
                            // Same guard as for refresh: the footer animation is shown without
                            // calling onLoadMore.
                            if (!smartRefreshLayout.isLoading) {
                                smartRefreshLayout.autoLoadMoreAnimationOnly()
                            }
                        }
                        is LoadMoreStatus.LoadMoreFail -> {
                            smartRefreshLayout.finishLoadMore(false)
                        }
                        else -> {}
                    }
                }
            }
        }

        // Unlike the collectors above, this one and the ones below run on the fragment's own
        // lifecycle rather than the view lifecycle.
        lifecycleScope.launchWhenResumed {
            with(viewModel) {
                state.collectState(MoviesUiState::data) {
                    // Copies the state's list into a new mutable list, so the adapter holds its
                    // own list and not the state's.
                    mAdapter.setNewInstance(it.toMutableList())
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            // isEdit comes from the activity-scoped model, so every fragment sharing that activity
            // reacts to the same edit toggle.
            mActivityViewModel.state.collectState(HistoryUiState::isEdit) {
                    mAdapter.setEdit(it)
                    with(requireBinding()) { flBottom.visibility =if (it) View.VISIBLE else View.GONE }
                    // Leaving edit mode sends CancelAll, so no selection is kept after the bottom
                    // bar is hidden.
                    if (!it) with(viewModel) { sendEvent(MoviesUiEvent.CancelAll) }
                }
        }
        lifecycleScope.launchWhenResumed {
            with(viewModel) {
                state.collectState(MoviesUiState::isSelectAll) {
                    with(requireBinding()) {
                        // The label switches between its two texts as isSelectAll changes.
                        if (it) {
                            tvAllSelect.text = "取消全选"
                        } else {
                            tvAllSelect.text = "全选"
                        }
                    }
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            with(viewModel) {
                state.collectState(MoviesUiState::isDelete) {
                    with(requireBinding()) {
                        // Delete is clickable only while isDelete is true, and its colour shows
                        // that: the primary style colour when enabled, the grey resource colour
                        // when disabled.
                        tvDelete.isEnabled = it
                        if (it) {
                            tvDelete.setTextColor(StyleUtils.primaryColor_2.toArgb())
                        } else {
                            tvDelete.setTextColor(resources.getColor(com.at.video.mine.R.color.color_FFB4B8BF))
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so the list reloads each time the fragment comes back to the
        // foreground, not just the first time.
        with(viewModel) {
            sendEvent(MoviesUiEvent.InitLoadData)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Called by the pull gesture, which is enabled only after PageStatus.Success.
        with(viewModel) {
            sendEvent(MoviesUiEvent.RefreshData)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Called when the user reaches the footer and load-more is enabled.
        with(viewModel) {
            sendEvent(MoviesUiEvent.LoadDataMore)
        }
    }

    /**
     * Plain row taps do nothing; selection only changes through child-view clicks.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {}
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        with(viewModel) {
            // Assumes every adapter item is a HistoryBean; the position is sent along with the
            // item.
            sendEvent(MoviesUiEvent.SelectOrUnselect(adapter.getItem(position) as HistoryBean,position))
        }
    }

    override fun onClick(v: View) {
        // Ids other than the two buttons are ignored.
        when (v.id) {
            com.at.video.mine.R.id.tv_all_select -> with(viewModel) { sendEvent(MoviesUiEvent.SelectAll) }
            com.at.video.mine.R.id.tv_delete -> with(viewModel) { sendEvent(MoviesUiEvent.Delete) }
        }
    }



}
