/*
 * Shows one category of a user's collected items as a list, chosen by the int argument "key_data",
 * with pull-to-refresh, paging and an edit mode for selecting and deleting items. User actions go
 * one way, as MoviesUiEvent values sent to MoviesViewModel; results come back as separate fields
 * of MoviesUiState, each collected into one piece of UI, plus one-off MoviesUiEffect values for
 * the loading dialog and toasts. The edit flag lives in the activity-scoped CollectViewModel, so
 * every fragment of the same activity reads it. mAdapter is lateinit and is set in initialize, so
 * the data and edit collectors must not run before it.
 */
package com.at.video.mine.ui.collection.other

import com.at.common.mvi.BaseMviFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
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
 * The two type arguments of the base class fix the binding and view model types that
 * requireBinding() and viewModel return below.
 */
@AndroidEntryPoint(BaseMviFragment::class)
class OtherFragment : Hilt_OtherFragment<MineFragmentCollectBinding, MoviesViewModel>(),
    OnRefreshLoadMoreListener, OnItemClickListener, OnItemChildClickListener, View.OnClickListener {


    lateinit var mAdapter: OtherAdapter

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = MineFragmentCollectBinding.inflate(layoutInflater)


    /**
     * Scoped to the host activity, not this fragment, so the edit mode here follows whatever the
     * activity's CollectViewModel holds.
     */
    val mActivityViewModel: CollectViewModel by viewModels({ requireActivity() })

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        // requireArguments() throws if the fragment was created without arguments; the same
        // "key_data" int also goes to HeadData and getViewModelKey.
        mAdapter = OtherAdapter(requireArguments().getInt("key_data"))

        viewModel.sendEvent(MoviesUiEvent.HeadData(requireArguments().getInt("key_data")))
        // Refresh and load-more stay disabled until a PageStatus.Success arrives, so the user
        // cannot page a list that has not loaded yet.
        requireView().requireViewById<SmartRefreshLayout>(com.at.common.R.id.srl_refresh).apply {
            setOnRefreshLoadMoreListener(this@OtherFragment)
            setEnableRefresh(false)
            setEnableLoadMore(false)
        }

        requireView().requireViewById<RecyclerView>(com.at.common.R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            // No item animations run when the list is replaced or items change.
            setHasFixedSize(true)
            itemAnimator = null
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener(this)
        mAdapter.setOnItemChildClickListener(this)
        requireBinding().tvAllSelect.setOnClickListener(this)
        requireBinding().tvDelete.setOnClickListener(this)
    }

    override fun observer() {
        // launchWhenResumed suspends collection while the view is below RESUMED, so effects are
        // only handled while the screen is in front.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.effect.collect {
                when (it) {
                    is MoviesUiEffect.Loading -> LoadingUtil.showLoading(
                        requireContext(),
                        it.content
                    )

                    is MoviesUiEffect.Dismiss -> LoadingUtil.dismiss()

                    is MoviesUiEffect.Toast -> ToastUtils.show(it.msg)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // Only the pageStatus field drives this block; each branch also turns paging off
            // except Success, which turns both gestures on.
            viewModel.state.collectState(MoviesUiState::pageStatus) {
                requireView().requireViewById<SmartRefreshLayout>(com.at.common.R.id.srl_refresh).apply {
                    when (it) {
                        is PageStatus.Loading -> {
                            setEnableRefresh(false)
                            setEnableLoadMore(false)
                            requireBinding().msvView.setViewState(MultiStateView.ViewState.LOADING)
                        }

                        is PageStatus.Error -> {
                            setEnableRefresh(false)
                            setEnableLoadMore(false)
                            // The !! makes the error layout required: if the MultiStateView has no
                            // error view this throws.
                            val errorView =
                                requireBinding().msvView.getView(MultiStateView.ViewState.ERROR)!!
                            // The hint text shows the error's message, which may be null.
                            errorView.findViewById<TextView>(com.at.common.R.id.tv_hint).text = it.error.message
                            requireBinding().msvView.setViewState(MultiStateView.ViewState.ERROR)
                        }

                        is PageStatus.Empty -> {
                            setEnableRefresh(false)
                            setEnableLoadMore(false)
                            requireBinding().msvView.setViewState(MultiStateView.ViewState.EMPTY)
                        }

                        is PageStatus.Success -> {
                            setEnableRefresh(true)
                            setEnableLoadMore(true)
                            requireBinding().msvView.setViewState(MultiStateView.ViewState.CONTENT)
                        }
                    }
                }

            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(MoviesUiState::refreshStatus) {
                requireView().requireViewById<SmartRefreshLayout>(com.at.common.R.id.srl_refresh).apply {
                    when (it) {
                        is RefreshStatus.RefreshSuccess -> finishRefresh()
                        is RefreshStatus.RefreshLoading -> if (!isRefreshing) autoRefreshAnimationOnly()
                        is RefreshStatus.RefreshFail -> finishRefresh(false)
                        else -> {}
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(MoviesUiState::loadMoreStatus) {
                requireView().requireViewById<SmartRefreshLayout>(com.at.common.R.id.srl_refresh).apply {
                    when (it) {
                        is LoadMoreStatus.LoadMoreSuccess -> {
                            // With hasMore false the footer switches to its no-more-data state and
                            // no further onLoadMore calls come until it is reset.
                            if (it.hasMore) {
                                finishLoadMore()
                            } else {
                                finishLoadMoreWithNoMoreData()
                            }
                        }

                        is LoadMoreStatus.LoadMoreLoading -> if (!isLoading) autoLoadMoreAnimationOnly()
                        is LoadMoreStatus.LoadMoreFail -> finishLoadMore(false)
                        else -> {}
                    }
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(MoviesUiState::data) {
                // The adapter is given its own mutable copy, so changes the adapter makes do not
                // touch the list held in the state.
                mAdapter.setNewInstance(it.toMutableList())
            }
        }
        lifecycleScope.launchWhenResumed {
            // Leaving edit mode hides the bottom bar and sends CancelAll, so no selection survives
            // into the next edit session.
            mActivityViewModel.state.collectState(CollectUiState::isEdit) { edit ->
                mAdapter.setEdit(edit)
                requireBinding().flBottom.isVisible = edit
                if (!edit) {
                    viewModel.sendEvent(MoviesUiEvent.CancelAll)
                }
            }


        }
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(MoviesUiState::isSelectAll) {
                if (it) {
                    // The button label toggles between these two texts, following isSelectAll.
                    requireBinding().tvAllSelect.text = "取消全选"
                } else {
                    requireBinding().tvAllSelect.text = "全选"
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(MoviesUiState::isDelete) {
                // Delete is clickable only while isDelete is true, and its colour changes with it.
                requireBinding().tvDelete.isEnabled = it
                if (it) {
                    requireBinding().tvDelete.setTextColor(StyleUtils.primaryColor_2.toArgb())
                } else {
                    requireBinding().tvDelete.setTextColor(resources.getColor(com.at.video.mine.R.color.color_FFB4B8BF))
                }
            }
        }

    }

    override fun loadData() {
        // The first load of the page; refresh and load-more below send different events.
        viewModel.sendEvent(MoviesUiEvent.InitLoadData)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Called by SmartRefreshLayout because this fragment was registered as its listener in
        // initialize.
        viewModel.sendEvent((MoviesUiEvent.RefreshData))
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.sendEvent(MoviesUiEvent.LoadDataMore)
    }

    /**
     * The key is the same "key_data" int as text, e.g. 2 gives "2", so fragments built with
     * different keys can ask for separate MoviesViewModel instances.
     */
    override fun getViewModelKey(): String = requireArguments().getInt("key_data").toString()

    // Observers are bound to the fragment's view lifecycle
    override fun getViewLifecycleOwner(): LifecycleOwner = super.getViewLifecycleOwner()

    override fun getViewModelClass(): Class<MoviesViewModel> = MoviesViewModel::class.java

    /**
     * Item clicks are received but do nothing; only child views trigger selection.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every adapter item is a CollectBean and throws otherwise; the position
        // is sent with the bean so the view model can find the row.
        val bean = adapter.getItem(position) as CollectBean
        viewModel.sendEvent(MoviesUiEvent.SelectOrUnselect(bean, position))
    }

    override fun onClick(view: View) {
        // Only the two bottom-bar buttons registered in initialize reach here; any other view id
        // is ignored.
        when (view.id) {
            com.at.video.mine.R.id.tv_all_select -> {
                viewModel.sendEvent(MoviesUiEvent.SelectAll)
            }
            com.at.video.mine.R.id.tv_delete -> {
                viewModel.sendEvent(MoviesUiEvent.Delete)
            }
        }
    }
}
