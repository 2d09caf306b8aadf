/*
 * Shows one list of history entries in a pull-to-refresh list and lets the user select and delete
 * them. Each user action becomes a MoviesUiEvent sent to MoviesViewModel, and the view model's
 * state is read back one field at a time: page status, refresh status, load-more status, list
 * data, select-all and delete flags. Edit mode is owned by the activity-scoped HistoryViewModel,
 * so any fragment sharing it switches edit mode together. The view must be created before observer
 * runs, because every collector looks views up through requireView or requireBinding. Loading
 * starts from onResume, not loadData.
 */
package com.at.video.mine.ui.history.movies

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
import com.at.video.mine.R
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

@AndroidEntryPoint(BaseMviFragment::class)
class MoviesFragment:Hilt_MoviesFragment<MineFragmentHistoryBinding, MoviesViewModel>(), OnRefreshLoadMoreListener,
OnItemClickListener, OnItemChildClickListener, View.OnClickListener {


    /**
     * Uses the integer stored under key_data as the view model key, so data type 2 gives the key
     * "2"; initialize reads the same argument to tell the view model which type to load.
     */
    override fun getViewModelKey(): String = requireArguments().getInt("key_data").toString()
    override fun getViewModelClass(): Class<MoviesViewModel> = MoviesViewModel::class.java

    /**
     * The owner is this fragment's view, so every collector launched on viewLifecycleOwner below
     * follows the view's lifecycle.
     */
    override fun getViewLifecycleOwner(): LifecycleOwner = super.getViewLifecycleOwner()

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): MineFragmentHistoryBinding {
        return MineFragmentHistoryBinding.inflate(layoutInflater)
    }

    internal val mAdapter = MoviesAdapter()

    /**
     * Created with the activity as owner, so this instance is shared with the activity and with
     * every fragment that asks for it the same way.
     */
    internal val mActivityViewModel by viewModels<HistoryViewModel>({ requireActivity() })

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        val dataType = requireArguments().getInt("key_data")
        // Sent before any load so the view model knows the data type before InitLoadData arrives
        // from onResume.
        viewModel.sendEvent(MoviesUiEvent.HeadData(dataType))
        val srlRefresh = requireView().requireViewById<SmartRefreshLayout>(com.at.common.R.id.srl_refresh)
        srlRefresh.setOnRefreshLoadMoreListener(this)
        // Pull-to-refresh and load-more stay off until the page status collector sees Success and
        // turns both on.
        srlRefresh.setEnableRefresh(false)
        srlRefresh.setEnableLoadMore(false)
        val rvList = requireView().requireViewById<RecyclerView>(com.at.common.R.id.rv_list)
        rvList.layoutManager = LinearLayoutManager(requireContext())
        rvList.setHasFixedSize(true)
        // With no item animator, replacing the list or toggling edit mode redraws rows without
        // change animations.
        rvList.setItemAnimator(null)
        rvList.setAdapter(mAdapter)
        mAdapter.setOnItemClickListener(this)
        mAdapter.setOnItemChildClickListener(this)
        val binding = requireBinding()
        binding.tvAllSelect.setOnClickListener(this)
        binding.tvDelete.setOnClickListener(this)
    }

    override fun loadData() {

    }

    override fun observer() {
        // launchWhenResumed pauses collection while the fragment is not resumed, so a loading
        // dialog or toast is only shown on a visible screen.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.effect.collect {
                when (it) {
                    is MoviesUiEffect.Loading -> LoadingUtil.showLoading(requireContext(), it.msg)
                    is MoviesUiEffect.Dismiss -> LoadingUtil.dismiss()
                    is MoviesUiEffect.Toast -> ToastUtils.show(it.toast)
                }
            }
        }
        /**page state**/
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(MoviesUiState::pageStatus) {
                // The layout is looked up again on every emission rather than cached in a field.
                val srlRefresh = requireView().requireViewById<SmartRefreshLayout>(com.at.common.R.id.srl_refresh)
                val binding = requireBinding()
                when (it) {
                    is PageStatus.Loading -> {
                        srlRefresh.setEnableRefresh(false)
                        srlRefresh.setEnableLoadMore(false)
                        binding.msvView.setViewState(MultiStateView.ViewState.LOADING)
                    }

                    is PageStatus.Error -> {
                        srlRefresh.setEnableRefresh(false)
                        srlRefresh.setEnableLoadMore(false)
                        // The error message goes into the error view's hint text before that view
                        // is shown.
                        binding.msvView.getView(MultiStateView.ViewState.ERROR)!!
                            .findViewById<TextView>(com.at.common.R.id.tv_hint).text =
                            it.error.message
                        binding.msvView.setViewState(MultiStateView.ViewState.ERROR)
                    }

                    is PageStatus.Empty -> {
                        srlRefresh.setEnableRefresh(false)
                        srlRefresh.setEnableLoadMore(false)
                        binding.msvView.setViewState(MultiStateView.ViewState.EMPTY)
                    }

                    is PageStatus.Success -> {
                        // Only a successful page enables gestures, so the user cannot refresh or
                        // page from the loading, error or empty views.
                        srlRefresh.setEnableRefresh(true)
                        srlRefresh.setEnableLoadMore(true)
                        binding.msvView.setViewState(MultiStateView.ViewState.CONTENT)
                    }
                }
            }
        }
        /**refresh state**/
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(MoviesUiState::refreshStatus) {
                val srlRefresh = requireView().requireViewById<SmartRefreshLayout>(com.at.common.R.id.srl_refresh)
                when (it) {
                    is RefreshStatus.RefreshSuccess -> {
                        srlRefresh.finishRefresh()
                    }

                    is RefreshStatus.RefreshLoading -> {
                        // Plays the header animation only when the header is not already showing,
                        // for example when the refresh was started by the view model rather than
                        // by a pull; the animation-only call does not invoke onRefresh, so it
                        // sends no second RefreshData.
                        if (!srlRefresh.isRefreshing) {
                            srlRefresh.autoRefreshAnimationOnly()
                        }
                    }

                    is RefreshStatus.RefreshFail -> {
                        // Passing false ends the header in its failed state.
                        srlRefresh.finishRefresh(false)
                    }
                    else -> {}
                }
            }
        }
        /**load more state**/
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(MoviesUiState::loadMoreStatus) {
                val srlRefresh = requireView().requireViewById<SmartRefreshLayout>(com.at.common.R.id.srl_refresh)
                when (it) {
                    is LoadMoreStatus.LoadMoreSuccess -> {
                        // hasMore picks the footer: true lets the user page again, false shows the
                        // no-more-data footer and blocks further load-more.
                        if (it.hasMore) {
                            srlRefresh.finishLoadMore()
                        } else {
                            srlRefresh.finishLoadMoreWithNoMoreData()
                        }

                    }

                    is LoadMoreStatus.LoadMoreLoading -> {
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
        /**data**/
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(MoviesUiState::data) {
                // The list is copied into a new mutable list and handed to the adapter as its
                // whole data set, replacing what it showed before.
                mAdapter.setNewInstance(it.toMutableList())
            }
        }
        lifecycleScope.launchWhenResumed {
            // Follows the shared edit flag: the adapter switches row mode and the bottom bar with
            // select-all and delete is shown only while editing.
            mActivityViewModel.state.collectState(HistoryUiState::isEdit) {
                mAdapter.setEdit(it)
                requireBinding().flBottom.setVisibility(
                    if (it) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                )
                // Leaving edit mode sends CancelAll, so selections made while editing are cleared
                // in this view model.
                if (!it) {
                    viewModel.sendEvent(MoviesUiEvent.CancelAll)
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(MoviesUiState::isSelectAll) {
                // The button label flips between its two texts so the same button both selects and
                // clears all rows.
                if (it) {
                    requireBinding().tvAllSelect.text = "取消全选"
                } else {
                    requireBinding().tvAllSelect.text = "全选"
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(MoviesUiState::isDelete) {
                // Delete is clickable only when the view model says something can be deleted; the
                // text color follows, using the primary style color when enabled and a fixed grey
                // when disabled.
                requireBinding().tvDelete.isEnabled = it
                if (it){
                    requireBinding().tvDelete.setTextColor(StyleUtils.primaryColor_2.toArgb())
                }else{
                    requireBinding().tvDelete.setTextColor(resources.getColor(R.color.color_FFB4B8BF))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so coming back to this screen asks the view model to load its data
        // again.
        viewModel.sendEvent(MoviesUiEvent.InitLoadData)
    }

    /**
     * Reached only after Success has enabled refresh; the view model answers through
     * refreshStatus, which ends the header.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.sendEvent(MoviesUiEvent.RefreshData)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.sendEvent(MoviesUiEvent.LoadDataMore)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The tapped item is cast to HistoryBean and sent with its adapter position, so the view
        // model can toggle that row's selection.
        viewModel.sendEvent(MoviesUiEvent.SelectOrUnselect(adapter.getItem(position) as HistoryBean, position))
    }

    override fun onClick(view: View) {
        // Only the two bottom-bar buttons are registered in initialize; any other id is ignored.
        when (view.id) {
            R.id.tv_all_select -> {
                viewModel.sendEvent(MoviesUiEvent.SelectAll)
            }

            R.id.tv_delete -> {
                viewModel.sendEvent(MoviesUiEvent.Delete)
            }
        }
    }

}
