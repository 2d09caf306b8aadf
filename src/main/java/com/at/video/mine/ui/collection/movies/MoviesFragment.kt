/*
 * Shows one type of collected items, chosen by the int "key_data" argument, as a list with
 * pull-to-refresh, load-more, and an edit mode for selecting and deleting items. User actions
 * become MoviesUiEvent values sent to MoviesViewModel. Its state then flows back through several
 * collectors, each watching one field. Page, refresh and load-more statuses drive the
 * SmartRefreshLayout and the MultiStateView. The edit flag comes from a CollectViewModel scoped to
 * the activity, so it is shared with the host and the other fragments there, and leaving edit mode
 * clears this list's selection.
 */
package com.at.video.mine.ui.collection.movies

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
import com.at.video.mine.databinding.MineFragmentCollectBinding
import com.at.video.mine.entity.CollectBean
import com.at.video.mine.ui.collection.CollectUiState
import com.at.video.mine.ui.collection.CollectViewModel
import com.at.video.mine.ui.collection.MoviesUiEffect
import com.at.video.mine.ui.collection.MoviesUiEvent
import com.at.video.mine.ui.collection.MoviesUiState
import com.at.video.mine.ui.collection.MoviesViewModel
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
 * Hilt injects into this fragment, and the annotation's value names BaseMviFragment as the
 * superclass that Hilt_MoviesFragment stands in for.
 */
@AndroidEntryPoint(BaseMviFragment::class)
class MoviesFragment : Hilt_MoviesFragment<MineFragmentCollectBinding, MoviesViewModel>(),
    OnRefreshLoadMoreListener, OnItemClickListener, OnItemChildClickListener, View.OnClickListener {
    // Shared with the hosting activity's view model store
    val mActivityViewModel: CollectViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * One adapter lives as long as the fragment. initialize attaches it to the RecyclerView and
     * the data collector replaces its list.
     */
    val mAdapter = MoviesAdapter()

    /**
     * Inflates with the fragment's own layoutInflater and not the passed inflater, and does not
     * attach the view to container.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = MineFragmentCollectBinding.inflate(layoutInflater)

    /**
     * Every viewLifecycleOwner.lifecycleScope collector below follows the fragment's view lifecycle,
     * because this override returns the fragment's view owner.
     */
    override fun getViewLifecycleOwner(): LifecycleOwner = super.getViewLifecycleOwner()

    /**
     * requireArguments throws if the fragment was created without arguments, so "key_data" must
     * always be supplied by whoever creates it.
     */
    override fun initialize(view: View, savedInstanceState: Bundle?) {
        val type = requireArguments().getInt("key_data")
        // HeadData carries the type before any load event, so the view model knows which list it
        // serves.
        viewModel.sendEvent(MoviesUiEvent.HeadData(type))

        val srlRefresh = requireView().requireViewById<View>(com.at.common.R.id.srl_refresh) as SmartRefreshLayout
        srlRefresh.setOnRefreshLoadMoreListener(this@MoviesFragment)
        // Refresh and load-more start disabled and stay off until pageStatus reports Success, so
        // the user cannot pull on a loading, empty or error page.
        srlRefresh.setEnableRefresh(false)
        srlRefresh.setEnableLoadMore(false)

        val rvList = requireView().requireViewById<View>(com.at.common.R.id.rv_list) as RecyclerView
        rvList.layoutManager = LinearLayoutManager(requireContext())
        rvList.setHasFixedSize(true)
        rvList.itemAnimator = null
        rvList.adapter = mAdapter
        mAdapter.setOnItemClickListener(this@MoviesFragment)
        mAdapter.setOnItemChildClickListener(this@MoviesFragment)

        requireBinding().tvAllSelect.setOnClickListener(this)
        requireBinding().tvDelete.setOnClickListener(this)
    }
    /**
     * Returns the same "key_data" value as text, for example type 3 gives "3", matching the type
     * sent in HeadData.
     */
    override fun getViewModelKey() = requireArguments().getInt("key_data").toString()
    override fun observer() {
        // Every collector below uses launchWhenResumed, so collection pauses while the fragment is
        // below RESUMED and continues when it resumes.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.effect.collect { state ->
                when (state) {
                    is MoviesUiEffect.Loading -> LoadingUtil.showLoading(requireContext(), state.content)
                    is MoviesUiEffect.Dismiss -> LoadingUtil.dismiss()
                    is MoviesUiEffect.Toast -> ToastUtils.show(state.msg)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // Only Success turns on refresh and load-more. Loading, Error and Empty all turn both
            // off and swap the MultiStateView page.
            viewModel.state.collectState(MoviesUiState::pageStatus) {
                val srlRefresh = requireView().requireViewById<View>(com.at.common.R.id.srl_refresh) as SmartRefreshLayout
                when (it) {
                    is PageStatus.Loading -> {
                        srlRefresh.setEnableRefresh(false)
                        srlRefresh.setEnableLoadMore(false)
                        requireBinding().msvView.viewState = MultiStateView.ViewState.LOADING
                    }
                    is PageStatus.Error -> {
                        srlRefresh.setEnableRefresh(false)
                        srlRefresh.setEnableLoadMore(false)
                        // The error layout of msvView must exist, or the !! throws.
                        val goneView = requireBinding().msvView.getView(MultiStateView.ViewState.ERROR)!!
                        goneView.findViewById<TextView>(com.at.common.R.id.tv_hint).text = it.error.message
                        requireBinding().msvView.viewState = MultiStateView.ViewState.ERROR
                    }
                    is PageStatus.Empty -> {
                        srlRefresh.setEnableRefresh(false)
                        srlRefresh.setEnableLoadMore(false)
                        requireBinding().msvView.viewState = MultiStateView.ViewState.EMPTY
                    }
                    is PageStatus.Success -> {
                        srlRefresh.setEnableRefresh(true)
                        srlRefresh.setEnableLoadMore(true)
                        requireBinding().msvView.viewState = MultiStateView.ViewState.CONTENT
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(MoviesUiState::refreshStatus) {
                val srlRefresh = requireView().requireViewById<View>(com.at.common.R.id.srl_refresh) as SmartRefreshLayout
                when (it) {
                    is RefreshStatus.RefreshSuccess -> {
                        srlRefresh.finishRefresh()
                    }
                    is RefreshStatus.RefreshLoading -> {
                        // autoRefreshAnimationOnly plays the header animation without calling
                        // onRefresh, and the isRefreshing check keeps it from restarting during a
                        // refresh the user already started.
                        if (!srlRefresh.isRefreshing) {
                            srlRefresh.autoRefreshAnimationOnly()
                        }
                    }
                    is RefreshStatus.RefreshFail -> {
                        srlRefresh.finishRefresh(false)
                    }
                    else -> {}
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(MoviesUiState::loadMoreStatus) {
                val srlRefresh = requireView().requireViewById<View>(com.at.common.R.id.srl_refresh) as SmartRefreshLayout
                when (it) {
                    is LoadMoreStatus.LoadMoreSuccess -> {
                        // hasMore is compared with true, so a null value is handled like false and
                        // shows the no-more-data footer.
                        if (it.hasMore == true) {
                            srlRefresh.finishLoadMore()
                        } else {
                            // After this call, the layout offers no further load-more until it is
                            // reset.
                            srlRefresh.finishLoadMoreWithNoMoreData()
                        }
                    }
                    is LoadMoreStatus.LoadMoreLoading -> {
                        // As with refresh, this plays only the footer animation, so onLoadMore is
                        // not called again and no second LoadDataMore is sent.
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
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(MoviesUiState::data) {
                // The adapter takes a MutableList as its own, so it receives a fresh copy and not
                // the list held in the state.
                mAdapter.setNewInstance(it.toMutableList())
            }
        }
        lifecycleScope.launchWhenResumed {
            // The edit flag is read from the activity-scoped view model, so toggling edit in the
            // host changes every list that observes it.
            mActivityViewModel.state.collectState(CollectUiState::isEdit) {
                mAdapter.setEdit(it)
                requireBinding().flBottom.visibility = if (it) View.VISIBLE else View.GONE
                // Leaving edit mode sends CancelAll so that no selected items remain when edit
                // mode is entered again.
                if (!it) {
                    viewModel.sendEvent(MoviesUiEvent.CancelAll)
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            // Switches the select-all button between its two labels, matching whether every item
            // is selected.
            viewModel.state.collectState(MoviesUiState::isSelectAll) {
                if (it) {
                    requireBinding().tvAllSelect.setText("取消全选")
                } else {
                    requireBinding().tvAllSelect.setText("全选")
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            // The delete button is enabled only while isDelete is true, and its text colour
            // switches between the theme's primary colour and grey.
            viewModel.state.collectState(MoviesUiState::isDelete) {
                requireBinding().tvDelete.isEnabled = it
                if (it) {
                    requireBinding().tvDelete.setTextColor(StyleUtils.primaryColor_2.toArgb())
                } else {
                    requireBinding().tvDelete.setTextColor(resources.getColor(R.color.color_FFB4B8BF))
                }
            }
        }
    }

    /**
     * The first load is requested here. Later pages come from onRefresh and onLoadMore.
     */
    override fun loadData() {
        viewModel.sendEvent(MoviesUiEvent.InitLoadData)
    }
    /**
     * The layout calls this only while refresh is enabled, so only after a successful page.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.sendEvent(MoviesUiEvent.RefreshData)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.sendEvent(MoviesUiEvent.LoadDataMore)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    /**
     * The item at position must be a CollectBean, or the cast throws. The position is also sent so
     * the view model can tell which row changed.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val event = MoviesUiEvent.SelectOrUnselect(
            adapter.getItem(position) as CollectBean,
            position
        )
        viewModel.sendEvent(event)
    }


    /**
     * Both bottom buttons share this handler. Views with other ids are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_all_select -> {
                viewModel.sendEvent(MoviesUiEvent.SelectAll)
            }
            R.id.tv_delete -> {
                viewModel.sendEvent(MoviesUiEvent.Delete)
            }
        }
    }

    override fun getViewModelClass() = MoviesViewModel::class.java

}
