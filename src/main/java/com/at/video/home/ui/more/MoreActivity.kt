/*
 * Shows a single-column list of video rows whose content and loading states come entirely from
 * MoreViewModel's state. initialize takes the title and two further values from the intent, sends
 * them with the cached style as a Header event, and wires the refresh layout and an adapter that
 * only knows ClassifyVideoListBinder rows. observer starts five collectors, each bound to one
 * MoreUiState field: page status drives the MultiStateView and turns gestures on or off, refresh
 * and load-more statuses finish or animate the layout, data replaces the list, and collect status
 * patches one inner item in place. Pulls, load-more, row taps and inner collect taps go back out
 * as events or a router call.
 */
package com.at.video.home.ui.more

import com.at.common.mvi.BaseMviActivity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.at.common.mvi.collectState
import com.at.common.databinding.CommonTitleBarRefreshListBinding
import com.at.common.global.CacheHelper
import com.at.common.setLightStatusBar
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.home.ui.classify.binder.ClassifyFreeBinder
import com.at.video.home.ui.classify.binder.ClassifyPayBinder
import com.at.video.home.ui.classify.binder.ClassifyVideoListBinder
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.kennyc.view.MultiStateView
import com.altemex.router.api.launcher.Router
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.video.module_widget.entity.HomeStyle
import com.video.module_widget.utils.JsonUtils
import com.video.module_widget.utils.toArgb
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.widget.LodeMoreView
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_MoreActivity as a subclass of BaseMviActivity, which is why the declared
 * superclass is the generated class and still carries the binding and ViewModel type arguments.
 */
@AndroidEntryPoint(BaseMviActivity::class)
class MoreActivity :
    Hilt_MoreActivity<CommonTitleBarRefreshListBinding, MoreViewModel>(),
    OnRefreshLoadMoreListener, OnItemClickListener, ClassifyVideoListBinder.OnItemChildLsViewClickListener {

    // 组件
    private val mAdapter = BaseBinderAdapter()

    override fun getViewModelClass(): Class<MoreViewModel> = MoreViewModel::class.java

    override fun createViewBinding(): CommonTitleBarRefreshListBinding {
        return CommonTitleBarRefreshListBinding.inflate(layoutInflater)
    }

    override fun immersiveBar() {
        super.immersiveBar()

        setLightStatusBar(this, true)
    }

    /**
     * homeStyle is already set here because property initializers run at construction, before any
     * lifecycle method.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        val titleBar = requireTitleBar()
        titleBar.setBackgroundColor(Color.WHITE)
        titleBar.addBackButton(Color.BLACK)
        titleBar.setTitle(intent.getStringExtra("key_data"))

        val data = intent.getStringExtra("key_data_1")
        // Defaults to -1 when the extra is absent; the value is passed on unchecked in the Header
        // event.
        val position = intent.getIntExtra("key_data_2", -1)

        viewModel.sendEvent(MoreUiEvent.Header(data, position, homeStyle))

        with(requireBinding().includedStatusRefreshList) {
            includedRefreshList.run {
                srlRefresh.setRefreshFooter(LodeMoreView(this@MoreActivity).apply { StyleUtils.changeLoadMore(
                    this
                )
                })
                srlRefresh.setOnRefreshLoadMoreListener(this@MoreActivity)
                // Both gestures stay off until the page-status collector sees Success and enables
                // them.
                srlRefresh.setEnableRefresh(false)
                srlRefresh.setEnableLoadMore(false)

                homeStyle?.let {
                    // Paints the style's background behind the list only when a style was parsed;
                    // with no style, the layout keeps its own background.
                    srlRefresh.setBackgroundColor(it.background!!.toArgb())
                }

                // A span count of 1 makes the grid behave as a vertical single-column list.
                rvList.layoutManager = GridLayoutManager(this@MoreActivity, 1)

                val pool = RecyclerView.RecycledViewPool()
                // Keeps up to 30 recycled views of type 0 instead of RecyclerView's default of 5
                // per type.
                pool.setMaxRecycledViews(0, 30)
                rvList.setRecycledViewPool(pool)

                rvList.adapter = mAdapter
                rvList.setHasFixedSize(true)

                // Only ClassifyVideoListBinder.Data is registered with no diff callback, so every
                // top-level item must be of that type.
                mAdapter.addItemBinder(ClassifyVideoListBinder.Data::class.java,
                    ClassifyVideoListBinder(this@MoreActivity),
                    null
                )

                mAdapter.setOnItemClickListener(this@MoreActivity)
            }
        }
    }

    // Style read once from the cache; null when missing or unparsable
    private val homeStyle: HomeStyle? = try {
        // A missing key yields the fallback, which goes to Moshi like any other value.
        val json = CacheHelper.getInstance().getString("videoMore", "")
        // The !! turns a null parse result into an exception, so null and malformed JSON both end
        // in the catch and give null.
        JsonUtils.moshi.adapter(HomeStyle::class.java).fromJson(json)!!
    } catch (e: Exception) {
        null
    }

    override fun observer() {
        // launchWhenResumed suspends collection while the activity is below RESUMED, so UI updates
        // are never applied while paused.
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(MoreUiState::pageStatus) {
                with(requireBinding().includedStatusRefreshList) {
                    // Loading, Error and Empty all disable refresh and load-more; only Success
                    // re-enables them.
                    if (it is PageStatus.Loading) {
                        includedRefreshList.srlRefresh.setEnableRefresh(false)
                        includedRefreshList.srlRefresh.setEnableLoadMore(false)

                        msvView.viewState = MultiStateView.ViewState.LOADING
                    } else if (it is PageStatus.Error) {
                        includedRefreshList.srlRefresh.setEnableRefresh(false)
                        includedRefreshList.srlRefresh.setEnableLoadMore(false)

                        // The error layout is expected to contain a tv_hint TextView that receives
                        // the failure's message.
                        val errorView = msvView.getView(MultiStateView.ViewState.ERROR)!!
                        val tvMessage = errorView.findViewById<TextView>(com.at.common.R.id.tv_hint)
                        tvMessage.text = it.error.message

                        msvView.viewState = MultiStateView.ViewState.ERROR
                    } else if (it is PageStatus.Empty) {
                        includedRefreshList.srlRefresh.setEnableRefresh(false)
                        includedRefreshList.srlRefresh.setEnableLoadMore(false)

                        msvView.viewState = MultiStateView.ViewState.EMPTY
                    } else if (it is PageStatus.Success) {
                        includedRefreshList.srlRefresh.setEnableRefresh(true)
                        includedRefreshList.srlRefresh.setEnableLoadMore(true)

                        msvView.viewState = MultiStateView.ViewState.CONTENT
                    }
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(MoreUiState::refreshStatus) {
                with(requireBinding().includedStatusRefreshList) {
                    includedRefreshList.run {
                        if (it is RefreshStatus.RefreshSuccess) {
                            srlRefresh.finishRefresh()
                        } else if (it is RefreshStatus.RefreshLoading) {
                            // Starts the header animation only when the user has not already
                            // pulled; the animation-only call shows the header without calling
                            // onRefresh again.
                            if (!srlRefresh.isRefreshing) {
                                srlRefresh.autoRefreshAnimationOnly()
                            }
                        } else if (it is RefreshStatus.RefreshFail) {
                            srlRefresh.finishRefresh(false)
                        }
                    }
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(MoreUiState::loadMoreStatus) {
                with(requireBinding().includedStatusRefreshList) {
                    includedRefreshList.run {
                        if (it is LoadMoreStatus.LoadMoreSuccess) {
                            // With hasMore false, the footer switches to its no-more-data state
                            // and stops offering further loads.
                            if (it.hasMore) {
                                srlRefresh.finishLoadMore()
                            } else {
                                srlRefresh.finishLoadMoreWithNoMoreData()
                            }
                        } else if (it is LoadMoreStatus.LoadMoreLoading) {
                            if (!srlRefresh.isLoading) {
                                srlRefresh.autoLoadMoreAnimationOnly()
                            }
                        } else if (it is LoadMoreStatus.LoadMoreFail) {
                            srlRefresh.finishLoadMore(false)
                        }
                    }

                }
            }
        }

        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(MoreUiState::data) {
                // setNewInstance adopts the given list as the adapter's data, so a fresh mutable
                // copy keeps the state's list from being changed through the adapter.
                mAdapter.setNewInstance(it.toMutableList())
            }
        }

        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(MoreUiState::collectStatus) {
                try {
                    // A parentPos of -1 means no collect change to apply.
                    if (it.parentPos == -1) return@collectState

                    // Example: parentPos 2 and childPos 4 take row 2's inner list and set
                    // is_collect on its fifth item, whether it is Free or Pay; other item types
                    // are left as they are.
                    when ((mAdapter.data[it.parentPos] as ClassifyVideoListBinder.Data).data[it.childPos]) {
                        is ClassifyFreeBinder.Free -> {
                            ((mAdapter.data[it.parentPos] as ClassifyVideoListBinder.Data).data[it.childPos] as ClassifyFreeBinder.Free)
                                .info.is_collect = it.isCollect
                        }
                        is ClassifyPayBinder.Pay -> {
                            ((mAdapter.data[it.parentPos] as ClassifyVideoListBinder.Data).data[it.childPos] as ClassifyPayBinder.Pay)
                                .info.is_collect = it.isCollect
                        }
                    }

                    // The "collect_refresh" payload lets the row binder do a partial bind instead
                    // of a full rebind. A bad index or cast throws and is swallowed by the catch
                    // below.
                    mAdapter.notifyItemChanged(it.parentPos, "collect_refresh")
                } catch (e: Exception) {
                    // 屏蔽崩溃
                }
            }
        }
    }

    /**
     * The first page is requested through an event; the results arrive through the collectors in
     * observer.
     */
    override fun loadData() {
        viewModel.sendEvent(MoreUiEvent.InitLoadData)
    }

    /**
     * Called by the refresh layout only after Success has enabled refresh.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.sendEvent(MoreUiEvent.RefreshData)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.sendEvent(MoreUiEvent.LoadDataMore)
    }

    /**
     * Items at this level are rows, so only a Free or Pay item reaching here leads to navigation.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val id = when (val item = adapter.getItem(position)) {
            is ClassifyFreeBinder.Free -> item.info.id
            is ClassifyPayBinder.Pay -> item.info.id
            // A list row is not a video; its videos open from the row's own list.
            else -> return
        }
        // The player receives the video id under "key_data"; id must be non-null, or the !!
        // throws.
        Router.instance.build("/player/PlayerActivity")
            .withString("key_data", id!!)
            .navigation()
    }

    override fun onlistViewClick(
        parentPos: Int,
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        // Sends the row index, the tapped inner item and its inner position, so the ViewModel can
        // target that single child.
        viewModel.sendEvent(MoreUiEvent.Collect(parentPos, adapter!!.getItem(position)!!, position))
    }
}
