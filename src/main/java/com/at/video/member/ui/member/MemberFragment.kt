/*
 * Shows a membership screen with a title bar, a header with login, user and buy-VIP taps, and a
 * two-column grid of combo items inside a refresh layout and a multi-state view. initialize wires
 * the views and sends the optional "key_data" argument to the view model as a Type event, and
 * loadData asks for the first load. observer starts four collectors on the view lifecycle scope,
 * each reacting to one slice of MemberUiState. Page status gates the pull gestures and picks the
 * visible state, the refresh and load-more statuses drive the layout's indicators, and the data
 * list is diffed into the adapter. User gestures go back either as view model events or as router
 * navigations.
 */
package com.at.video.member.ui.member

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.at.common.mvi.BaseMviFragment
import com.at.common.mvi.collectState
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.member.R
import com.at.video.member.databinding.MemberLayoutFragmentBinding
import com.at.video.member.entity.ComboInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.kennyc.view.MultiStateView
import com.altemex.router.api.launcher.Router
import com.altemex.widget.decoration.DefaultDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseMviFragment::class)
class MemberFragment : Hilt_MemberFragment<MemberLayoutFragmentBinding, MemberViewModel>(),
    OnItemChildClickListener, OnRefreshLoadMoreListener, View.OnClickListener {

    /**
     * Held for the fragment's lifetime rather than the view's; initialize attaches it to the list
     * and sets its diff callback and child-click listener.
     */
    val mAdapter = MemberAdapter()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): MemberLayoutFragmentBinding {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        return MemberLayoutFragmentBinding.inflate(inflater, container, false)
    }

    override fun getViewModelClass(): Class<MemberViewModel> {
        // The base class uses this class to obtain the view model behind viewModel.
        return MemberViewModel::class.java
    }

    //使用 Fragment 视图作为生命周期所有者
    override fun getViewLifecycleOwner(): LifecycleOwner {
        return super.getViewLifecycleOwner()
    }

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        // Null when there are no arguments or the key is absent. A non-null value gives the title
        // "开通会员" plus a back button, and null gives "会员专区" with no back button. The Type event is
        // sent in both cases, null included.
        val key_data = arguments?.getString("key_data")
        viewModel.sendEvent(MemberUiEvent.Type(key_data))
        val titleBar = requireTitleBar()
        titleBar.setBackgroundColor(Color.parseColor("#222222"))
        titleBar.setTitleColor(Color.WHITE)
        if (key_data != null) {
            titleBar.setTitle("开通会员")
            titleBar.addBackButton(Color.WHITE)
        } else {
            titleBar.setTitle("会员专区")
        }
        val binding = requireBinding()
        // All three views share this fragment's onClick, which tells them apart by view id.
        listOf(binding.tvLogin, binding.divHeader, binding.sbBuyVip).forEach { it.setOnClickListener(this) }
        binding.srlRefresh.setOnRefreshLoadMoreListener(this)
        // Pull-to-refresh and load-more stay off until pageStatus reaches Success, which turns
        // both on again in observer.
        binding.srlRefresh.setEnableRefresh(false)
        binding.srlRefresh.setEnableLoadMore(false)
        binding.rvList.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvList.itemAnimator = null
        binding.rvList.setHasFixedSize(true)
        // The same dp_16 spacing is passed for all five decoration arguments.
        val dp_16 = resources.getDimensionPixelSize(com.at.common.R.dimen.dp_16)
        binding.rvList.addItemDecoration(
            DefaultDecoration.create(
                dp_16,
                dp_16,
                dp_16,
                dp_16,
                dp_16
            )
        )
        binding.rvList.adapter = mAdapter
        // setDiffNewData in observer uses this callback to compare the old and new lists.
        mAdapter.setDiffCallback(DiffMemberCallback())
        mAdapter.setOnItemChildClickListener(this)

    }

    private fun vipStyle() {
        val binding = requireBinding()
        binding.tvLogin.setTextColor(Color.BLACK)
        binding.tvVipDes.setTextColor(Color.BLACK)
        binding.sbBuyVip.text = "立即续费"
    }

    override fun observer() {
        // Each collector runs only while the view lifecycle is at least resumed and is cancelled
        // when that lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(MemberUiState::pageStatus) {
                val binding = requireBinding()
                when (it) {
                    is PageStatus.Loading -> {
                        binding.srlRefresh.setEnableRefresh(false)
                        binding.srlRefresh.setEnableLoadMore(false)
                        binding.msvView.viewState = MultiStateView.ViewState.LOADING
                    }

                    is PageStatus.Error -> {
                        binding.srlRefresh.setEnableRefresh(false)
                        binding.srlRefresh.setEnableLoadMore(false)
                        // The !! assumes the multi-state view has an error layout containing
                        // tv_hint; without one this throws.
                        val errorView = binding.msvView.getView(MultiStateView.ViewState.ERROR)!!
                        errorView.findViewById<TextView>(com.at.common.R.id.tv_hint)
                            .setText(it.error.message)
                        binding.msvView.viewState = MultiStateView.ViewState.ERROR
                    }

                    is PageStatus.Empty -> {
                        binding.srlRefresh.setEnableRefresh(false)
                        binding.srlRefresh.setEnableLoadMore(false)
                        binding.msvView.viewState = MultiStateView.ViewState.EMPTY
                    }

                    is PageStatus.Success -> {
                        // Only Success enables both gestures; Loading, Error and Empty all disable
                        // them.
                        binding.srlRefresh.setEnableRefresh(true)
                        binding.srlRefresh.setEnableLoadMore(true)
                        binding.msvView.viewState = MultiStateView.ViewState.CONTENT
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(MemberUiState::refreshStatus) {
                val binding = requireBinding()
                when (it) {
                    is RefreshStatus.RefreshSuccess -> {
                        binding.srlRefresh.finishRefresh()
                    }

                    is RefreshStatus.RefreshLoading -> {
                        // The check keeps a user pull that is already refreshing from being
                        // restarted. autoRefreshAnimationOnly shows the header without calling
                        // onRefresh again, so no second RefreshData event is sent.
                        if (!binding.srlRefresh.isRefreshing) {
                            binding.srlRefresh.autoRefreshAnimationOnly()
                        }
                    }

                    is RefreshStatus.RefreshFail -> {
                        // false ends the refresh as failed.
                        binding.srlRefresh.finishRefresh(false)
                    }
                    else -> {}
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(MemberUiState::loadMoreStatus) {
                val binding = requireBinding()
                when (it) {
                    is LoadMoreStatus.LoadMoreSuccess -> {
                        // When hasMore is false the layout switches to its no-more-data footer,
                        // which stops further load-more gestures.
                        if (it.hasMore) {
                            binding.srlRefresh.finishLoadMore()
                        } else {
                            binding.srlRefresh.finishLoadMoreWithNoMoreData()
                        }
                    }

                    is LoadMoreStatus.LoadMoreLoading -> {
                        // Same guard as the refresh case: the footer animation is only started
                        // when a user pull has not already started loading.
                        if (!binding.srlRefresh.isLoading) {
                            binding.srlRefresh.autoLoadMoreAnimationOnly()
                        }
                    }

                    is LoadMoreStatus.LoadMoreFail -> {
                        binding.srlRefresh.finishLoadMore(false)
                    }
                    else -> {}
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(MemberUiState::data) {
                // Diffs the new list against the current items with DiffMemberCallback.
                mAdapter.setDiffNewData(it)
            }
        }
    }

    override fun loadData() {
        // Sent when the base class asks this screen to load its data.
        viewModel.sendEvent(MemberUiEvent.InitLoadData)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every adapter item is a ComboInfo. It is passed on under "key_data",
        // the same key this fragment reads from its own arguments.
        val comboInfo = adapter.getItem(position) as ComboInfo
        Router.getInstance().build("/member/MemberPayActivity").withParcelable("key_data", comboInfo)
            .navigation()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Sent only on a user pull, because the animation-only call above does not reach this
        // listener.
        viewModel.sendEvent(MemberUiEvent.RefreshData)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.sendEvent(MemberUiEvent.LoadDataMore)
    }

    override fun onClick(v: View) {
        // These are the three views registered in initialize; any other id is ignored.
        when (v.id) {
            R.id.tv_login -> {
                //跳转登录页
                Router.getInstance().build("/mine/LoginActivity").navigation()
            }

            R.id.div_header -> {
                //跳转用户信息页面
                Router.getInstance().build("/mine/UserInfoActivity").navigation()
            }

            R.id.sb_buy_vip -> {
                //跳转充值页面
                Router.getInstance().build("/member/RechargeActivity").navigation()
            }
        }
    }


}
