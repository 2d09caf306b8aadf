/*
 * Shows a filterable, paged list of work orders: a horizontal tab strip picks a status code, and a
 * vertical list shows the orders for that code. Taps, gestures and resume all become OrderUiEvent
 * values sent to OrderViewModel. The fragment then collects four separate properties of
 * OrderUiState to update the list, the pull-to-refresh layout and the multi-state container. The
 * selected code is kept in status, so each resume reloads the same filter. initialize must run
 * before observer, because the list collector writes to mAdapter.
 */
package com.at.video.service.ui.service.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.at.common.mvi.BaseMviFragment
import com.at.common.mvi.collectState
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.service.databinding.ServiceFragmentOrderBinding
import com.at.video.service.entity.OrderData
import com.kennyc.view.MultiStateView
import com.altemex.router.api.launcher.Router
import com.altemex.utils.KeyBoardUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseMviFragment::class)
class OrderFragment : Hilt_OrderFragment<ServiceFragmentOrderBinding, OrderViewModel>(),
    OnRefreshLoadMoreListener {
    /**
     * Assigned in initialize. The workOrderData collector uses it, so touching it before
     * initialize runs throws.
     */
    lateinit var mAdapter: OrderItemAdapter
    /**
     * Filter code of the selected tab. It starts at 0 to match the first tab and is resent by
     * onResume.
     */
    var status = 0
    /**
     * Each entry pairs a label with the code that is sent to the view model. The codes do not
     * follow tab order: tapping index 1 sends 6, and tapping index 2 sends 1.
     */
    val tabs = listOf(
        StatusData("全部", 0),
        StatusData("未处理", 6),
        StatusData("处理中", 1),
        StatusData("待反馈", 2),
        StatusData("已结束", 3),
        StatusData("已失效", 5),
        StatusData("已撤销", 4)
    )
    override fun initialize(view: View, savedInstanceState: Bundle?) {
        val binding = requireBinding()
        val adapter2 = OrderStatusAdapter()
        binding.rvTab.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvTab.adapter = adapter2
        // tabs is a read-only list, so it is copied into a mutable list before being handed to the
        // adapter.
        adapter2.setNewInstance(tabs.toMutableList())
        // Stores the tapped code, moves the highlight to that tab, and restarts loading with the
        // new filter.
        adapter2.setOnItemClickListener { a, _, p ->
            val item = a.getItem(p) as StatusData
            status = item.values
            adapter2.setSelectIndex(p)
            viewModel.sendEvent(OrderUiEvent.InitWorkOrder(status))
        }
        mAdapter = OrderItemAdapter()
        val mDecoration = OrderDecoration()
        val mRv = binding.rvList
        mRv.layoutManager = LinearLayoutManager(requireContext())
        mRv.adapter = mAdapter
        mRv.addItemDecoration(mDecoration)
        binding.stvAdd.setOnClickListener {
            Router.getInstance().build("/service/WorkOrderAddActivity").navigation()
        }
        // The fragment itself receives both gestures and forwards them through onRefresh and
        // onLoadMore.
        binding.srlRefresh.setOnRefreshLoadMoreListener(this)
        mAdapter.setOnItemClickListener { a, _, p ->
            Router.getInstance().build("/service/WorkOrderDetailActivity")
                .withParcelable("work_order_data", a.getItem(p) as OrderData).navigation()
        }
    }

    override fun observer() {
        // Each collector watches one property of state. launchWhenResumed suspends collection
        // while the view is not resumed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            collectState(viewModel.state, OrderUiState::workOrderData) {
                // Null or empty lists are skipped, so the adapter keeps its old rows. The empty
                // screen comes from pageStatus instead.
                if (it.isNullOrEmpty()) return@collectState
                // The cast assumes the state holds a mutable list.
                mAdapter.setNewInstance(it as MutableList<OrderData>)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            collectState(viewModel.state, OrderUiState::refreshStatus) {
                val binding = requireBinding()
                binding.srlRefresh.apply {
                    when (it) {
                        is RefreshStatus.RefreshSuccess -> {
                            finishRefresh()
                        }
                        is RefreshStatus.RefreshLoading -> {
                            // If the user pulled, isRefreshing is already true and nothing more
                            // happens. Otherwise only the header animation plays, without calling
                            // onRefresh again.
                            if (!isRefreshing) {
                                autoRefreshAnimationOnly()
                            }
                        }
                        is RefreshStatus.RefreshFail -> {
                            finishRefresh(false)
                        }
                        else -> {}
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            collectState(viewModel.state, OrderUiState::pageStatus) {
                val binding = requireBinding()
                when (it) {
                    is PageStatus.Loading -> {
                        // Loading, Error and Empty all disable both gestures, so a placeholder
                        // page cannot be pulled. Only Success turns them back on.
                        binding.srlRefresh.setEnableRefresh(false)
                        binding.srlRefresh.setEnableLoadMore(false)
                        binding.msvView.setViewState(MultiStateView.ViewState.LOADING)
                    }
                    is PageStatus.Error -> {
                        binding.srlRefresh.setEnableRefresh(false)
                        binding.srlRefresh.setEnableLoadMore(false)
                        // Throws if the layout defines no error view. The error message is written
                        // into tv_hint before that view is shown.
                        val view = binding.msvView.getView(MultiStateView.ViewState.ERROR)!!
                        view.findViewById<TextView>(com.at.common.R.id.tv_hint).text = it.error.message
                        binding.msvView.setViewState(MultiStateView.ViewState.ERROR)
                    }
                    is PageStatus.Empty -> {
                        binding.srlRefresh.setEnableRefresh(false)
                        binding.srlRefresh.setEnableLoadMore(false)
                        binding.msvView.setViewState(MultiStateView.ViewState.EMPTY)
                    }
                    is PageStatus.Success -> {
                        binding.srlRefresh.setEnableRefresh(true)
                        binding.srlRefresh.setEnableLoadMore(true)
                        binding.msvView.setViewState(MultiStateView.ViewState.CONTENT)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            collectState(viewModel.state, OrderUiState::loadMoreStatus) {
                val binding = requireBinding()
                binding.srlRefresh.apply {
                    when (it) {
                        is LoadMoreStatus.LoadMoreSuccess -> {
                            // When hasMore is false, the footer switches to its no-more-data
                            // state.
                            if (it.hasMore) {
                                finishLoadMore()
                            } else {
                                finishLoadMoreWithNoMoreData()
                            }
                        }
                        is LoadMoreStatus.LoadMoreLoading -> {
                            // Same guard as the refresh case: the animation plays only when the
                            // load was not started by the user's own gesture.
                            if (!isLoading) {
                                autoLoadMoreAnimationOnly()
                            }
                        }
                        is LoadMoreStatus.LoadMoreFail -> {
                            // Ends the footer animation and marks the load as failed.
                            finishLoadMore(false)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    override fun loadData() {

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A pull reloads using the view model's own state. The fragment passes no status here.
        viewModel.sendEvent(OrderUiEvent.RefreshData)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Requests the next page. The result arrives through loadMoreStatus and workOrderData.
        viewModel.sendEvent(OrderUiEvent.LoadDataMore)
    }

    override fun onResume() {
        super.onResume()
        KeyBoardUtils.closeKeyboard(requireView())
        // Reloads the current filter on every resume, including returns from the add and detail
        // screens.
        viewModel.sendEvent(OrderUiEvent.InitWorkOrder(status))
    }

    override fun getViewModelClass(): Class<OrderViewModel> {
        // The base class uses this to obtain the view model instance.
        return OrderViewModel::class.java
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ServiceFragmentOrderBinding {
        return ServiceFragmentOrderBinding.inflate(layoutInflater)
    }
}
