/*
 * Shows the detail page for one item whose id arrives in the launching intent, as a single
 * scrolling list of mixed rows (synopsis header, banner, image and text ads, an empty placeholder
 * and work categories). A style read from cache is handed to the view model with the id and to
 * each row binder. Then an initial load event is sent, and the view model's state is watched as
 * four separate fields: page status, refresh status, list data and the header expand flag. Row
 * clicks go back to the view model as events or open the works screen.
 */
package com.at.video.player.ui.detail

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.at.common.databinding.CommonTitleBarRefreshListBinding
import com.at.common.global.CacheHelper
import com.at.common.mvi.BaseMviActivity
import com.at.common.mvi.collectState
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.player.R
import com.at.video.player.entity.StarDetailBean
import com.at.video.player.entity.StarWorkCategoryInfo
import com.at.video.player.ui.detail.binder.DetailHeaderBinderView
import com.at.video.player.ui.detail.binder.TelevisionWorksBinderView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.kennyc.view.MultiStateView
import com.altemex.router.api.launcher.Router
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.video.module_widget.binder.AdImageBinder
import com.video.module_widget.binder.AdTextBinder
import com.video.module_widget.binder.BannerBinder
import com.video.module_widget.binder.NoDataBinder
import com.video.module_widget.entity.HomeStyle
import com.video.module_widget.utils.JsonUtils
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.toArgb

class DetailActivity :
    BaseMviActivity<CommonTitleBarRefreshListBinding, DetailViewModel>(),
    OnItemChildClickListener,
    OnRefreshListener,
    OnItemClickListener {
    /**
     * Each list element picks its row binder by its runtime class, using the binders registered in
     * initialize; all four state collectors below write into this one adapter.
     */
    val mAdapter = BaseBinderAdapter()

    /**
     * 主页样式
     */
    private val homeStyle: HomeStyle? = try {
        // Parsed once at construction from the cached "actorDetails" JSON; any failure, including
        // an unparsable string or a null result caught through the !!, leaves it null, and that
        // null is then what the content-style lookups below receive.
        val tem = CacheHelper.getInstance().getString("actorDetails", "")
        JsonUtils.moshi.adapter(HomeStyle::class.java).fromJson(tem)!!
    } catch (e: Exception) {
        null
    }

    /**
     * Filled from "key_data" only when that extra is present; otherwise it stays empty and tv_more
     * navigation forwards the empty string.
     */
    private var mId = ""

    override fun createViewBinding(): CommonTitleBarRefreshListBinding =
        CommonTitleBarRefreshListBinding.inflate(layoutInflater)

    override fun initialize(savedInstanceState: Bundle?) {
        // Without this extra no HeaderData event is sent, so the view model never receives the id
        // or the style.
        intent.getStringExtra("key_data")?.let {
            mId = it
            viewModel.sendEvent(DetailUiEvent.HeaderData(it, homeStyle))
        }
        requireTitleBar().apply {
            setBackgroundResource(R.color.color_FF181B22)
            // A missing or empty title keeps the title bar's default text.
            intent.getStringExtra("key_data_1")?.let {
                if (it.isNotEmpty()) {
                    setTitle(it)
                    setTitleColor(Color.WHITE)
                }
            }
            addBackButton(Color.WHITE)
        }
        requireBinding().includedStatusRefreshList.includedRefreshList.apply {
            srlRefresh.setOnRefreshListener(this@DetailActivity)
            // Both start disabled, and the Loading, Error and Empty branches in observer turn
            // refresh off again; nothing in this activity turns it back on.
            srlRefresh.setEnableRefresh(false)
            srlRefresh.setEnableLoadMore(false)
            srlRefresh.setBackgroundColor(StyleUtils.getPageBackground("actorDetails").toArgb())
            // A span count of 1 makes the grid behave as a single-column list.
            rvList.layoutManager = GridLayoutManager(this@DetailActivity, 1)
            // With no animator, the payload update for the expand flag redraws row 0 in place
            // without a change animation.
            rvList.itemAnimator = null
            rvList.setHasFixedSize(true)
            rvList.adapter = mAdapter
        }

        // 简介
        mAdapter.addItemBinder(
            StarDetailBean::class.java, DetailHeaderBinderView(
                JsonUtils.getHomeContentStyle(homeStyle, "synopsis")
            )
        )

        // 轮播图
        mAdapter.addItemBinder(
            BannerBinder.BannerInfo::class.java, BannerBinder(
                JsonUtils.getHomeContentStyle(homeStyle, "swiperAdv")
            )
        )

        //图片广告
        mAdapter.addItemBinder(
            AdImageBinder.Data::class.java,
            AdImageBinder(
                true,
                false,
                JsonUtils.getHomeContentStyle(homeStyle, "bannerAdv")
            )
        )

        mAdapter.addItemBinder(
            AdTextBinder.Data::class.java, AdTextBinder(true)
        )

        // 空数据
        mAdapter.addItemBinder(
            NoDataBinder.Data::class.java, NoDataBinder(label = "暂无作品")
        )

        // The pool is handed to the works binder, so the rows it builds can draw recycled views
        // from one shared pool.
        val homeRecyclerViewPool = RecyclerView.RecycledViewPool()
        // 影视作品
        mAdapter.addItemBinder(
            StarWorkCategoryInfo::class.java, TelevisionWorksBinderView(homeRecyclerViewPool)
        )

        // Only views with these ids report to onItemChildClick; any other tap inside a row goes to
        // onItemClick instead.
        mAdapter.addChildClickViewIds(R.id.tv_more, R.id.mb_extension, R.id.iv_extension)
        mAdapter.setOnItemChildClickListener(this)
        mAdapter.setOnItemClickListener(this)
    }

    override fun loadData() {
        viewModel.sendEvent(DetailUiEvent.InitLoadData)
    }

    override fun observer() {
        // launchWhenResumed pauses each collector while the activity is not resumed, so the UI is
        // updated only in the foreground.
        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(DetailUiState::pageStatus) {
                requireBinding().includedStatusRefreshList.apply {
                    when (it) {
                        is PageStatus.Loading -> {
                            includedRefreshList.srlRefresh.setEnableRefresh(false)
                            msvView.viewState = MultiStateView.ViewState.LOADING
                        }
                        is PageStatus.Error -> {
                            includedRefreshList.srlRefresh.setEnableRefresh(false)
                            // The error text goes into tv_hint before the state switch, so the
                            // error layout already shows the message when it appears.
                            msvView.getView(MultiStateView.ViewState.ERROR)!!.apply {
                                findViewById<TextView>(com.at.common.R.id.tv_hint).text = it.error.message
                            }
                            msvView.viewState = MultiStateView.ViewState.ERROR
                        }
                        is PageStatus.Empty -> {
                            includedRefreshList.srlRefresh.setEnableRefresh(false)
                            msvView.viewState = MultiStateView.ViewState.EMPTY
                        }
                        is PageStatus.Success -> {
                            includedRefreshList.apply {
                                msvView.viewState = MultiStateView.ViewState.CONTENT
                            }
                        }
                        else -> {}
                    }
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(DetailUiState::refreshStatus) {
                requireBinding().includedStatusRefreshList.includedRefreshList.apply {
                    when (it) {
                        is RefreshStatus.RefreshSuccess -> srlRefresh.finishRefresh()
                        is RefreshStatus.RefreshLoading -> {
                            // autoRefreshAnimationOnly plays the header animation without calling
                            // onRefresh; the guard stops a running refresh from being started
                            // again.
                            if (srlRefresh.isRefreshing.not()) srlRefresh.autoRefreshAnimationOnly()
                        }
                        is RefreshStatus.RefreshFail -> srlRefresh.finishRefresh(false)
                        else -> {}
                    }
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(DetailUiState::data) {
                // setNewInstance replaces all adapter data with a mutable copy of the state list.
                mAdapter.setNewInstance(it.toMutableList())
                // A list whose first item is NoDataBinder.Data keeps the intent title; a list
                // starting with any other row, such as StarDetailBean, clears the title. An empty
                // list leaves it unchanged.
                if (it.isNotEmpty() && (it[0] is NoDataBinder.Data).not()) {
                    requireTitleBar().setTitle("")
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            viewModel.state.collectState(DetailUiState::isExtend) {
                // Sends the isExtend value as a payload to position 0, where the header row is
                // expected, so only that row is rebound.
                mAdapter.notifyItemChanged(0, it)
            }
        }
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (view.id == R.id.tv_more) {
            // The cast assumes tv_more occurs only in work category rows; category.id must be
            // non-null or the !! throws.
            val info = adapter.getItem(position) as StarWorkCategoryInfo
            Router.getInstance().build("/player/WorkActivity")
                .withString("key_data", mId)
                .withParcelableArrayList("key_data_1", viewModel.tabs)
                .withString("key_data_2", info.category.id!!)
                .navigation()
        } else if (view.id == R.id.mb_extension) {
            // The button and the icon send the same event, so either one toggles the synopsis
            // between expanded and shrunk.
            viewModel.sendEvent(DetailUiEvent.ExtensionOrShrink)
        }else if (view.id == R.id.iv_extension) {
            viewModel.sendEvent(DetailUiEvent.ExtensionOrShrink)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.sendEvent(DetailUiEvent.RefreshData)
    }

    override fun getViewModelClass(): Class<DetailViewModel> = DetailViewModel::class.java

    /**
     * Whole-row clicks are received but do nothing.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }
}
