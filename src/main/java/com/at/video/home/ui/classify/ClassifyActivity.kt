/*
 * Shows one category's videos as a grid, with a title bar, a search button, refresh and load-more
 * gestures, and a collect toggle on each video. initialize reads the intent extras and sends
 * HeaderData, carrying the cached page style, to the view model. It then sets up the refresh
 * layout, the grid and one binder per model class. loadData asks for the first page. observer
 * collects separate parts of ClassifyUiState in their own coroutines and applies them to the
 * views; user gestures go back to the view model as ClassifyUiEvent values. Item taps open other
 * screens through Router.
 */
package com.at.video.home.ui.classify

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.at.common.databinding.CommonTitleBarRefreshListBinding
import com.at.common.global.CacheHelper
import com.at.common.mvi.BaseMviActivity
import com.at.common.mvi.collectState
import com.at.common.setLightStatusBar
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.common.utils.ToastUtils
import com.at.video.home.R
import com.at.video.home.ui.classify.binder.ClassifyFreeBinder
import com.at.video.home.ui.classify.binder.ClassifyPayBinder
import com.at.video.home.ui.classify.binder.ConditionsBinder
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.GridSpanSizeLookup
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.kennyc.view.MultiStateView
import com.altemex.router.api.launcher.Router
import com.altemex.utils.DensityUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.video.module_widget.binder.AdImageBinder
import com.video.module_widget.binder.AdTextBinder
import com.video.module_widget.binder.BannerBinder
import com.video.module_widget.binder.GapLineBinder
import com.video.module_widget.binder.NoDataBinder
import com.video.module_widget.entity.HomeStyle
import com.video.module_widget.utils.JsonUtils
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.toArgb
import com.video.module_widget.widget.LodeMoreView

class ClassifyActivity :
    BaseMviActivity<CommonTitleBarRefreshListBinding, ClassifyViewModel>(),
    OnItemClickListener, OnRefreshLoadMoreListener, OnItemChildClickListener {
    override fun getViewModelClass() = ClassifyViewModel::class.java
    override fun createViewBinding() =
        CommonTitleBarRefreshListBinding.inflate(layoutInflater)

    /**
     * Parsed once, when the activity is constructed, from the cached "videoFilter" JSON. A parse
     * exception becomes null, and fromJson may also return null, so every getHomeContentStyle call
     * below can receive null.
     */
    private val homeStyle = try {
        val json = CacheHelper.getInstance().getString("videoFilter", "")
        val adapter = JsonUtils.moshi.adapter(HomeStyle::class.java)
        adapter.fromJson(json)
    } catch (e: Exception) {
        null
    }

    override fun immersiveBar() {
        super.immersiveBar()
        setLightStatusBar(this, true)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // If the "key_data_1" extra is missing, reType is -1.
        val reType = intent.getIntExtra("key_data_1", -1)
        // The "key_data_2" extra is required; without it the !! throws before any event is sent.
        val id = intent.getStringExtra("key_data_2")!!
        viewModel.sendEvent(ClassifyUiEvent.HeaderData(id, reType, homeStyle))
        requireTitleBar().apply {
            setBackgroundColor(Color.WHITE)
            addBackButton(Color.BLACK)
            setTitle(intent.getStringExtra("key_data"))
            addRightImageButton(R.drawable.home_ic_search_title_bar_search, android.R.id.title).also {
                it.setOnClickListener { Router.getInstance().build("/home/SearchActivity").navigation() }
                (it.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                    rightMargin = DensityUtils.dp2px(this@ClassifyActivity, resources.getDimension(com.at.common.R.dimen.dp_4))
                    it.layoutParams = this
                }
            }
        }
        // Sets the column count through its use as private_style + 1. When any step of the
        // "result" style chain is null it falls back to 2, which gives 3 columns; a style of 1
        // gives 2 columns.
        val private_style = JsonUtils.getHomeContentStyle(homeStyle, "result")?.config?.layout?.style ?: 2

        requireBinding().includedStatusRefreshList.run {
            includedRefreshList.run {
                srlRefresh.run {
                    setRefreshFooter(LodeMoreView(this@ClassifyActivity).apply { StyleUtils.changeLoadMore(this) })
                    setOnRefreshLoadMoreListener(this@ClassifyActivity)
                    setBackgroundColor(Color.WHITE)
                    // Both gestures start disabled and are turned on only when the page status
                    // becomes Success.
                    setEnableRefresh(false)
                    setEnableLoadMore(false)
                }
                rvList.let {
                    it.layoutManager = GridLayoutManager(this@ClassifyActivity, private_style + 1)
                    // A dedicated pool for the grid keeps up to 30 recycled views of view type 0.
                    it.setRecycledViewPool(RecyclerView.RecycledViewPool().also { pool -> pool.setMaxRecycledViews(0, 30) })
                    it.adapter = mAdapter
                    it.setHasFixedSize(true)
                    it.addItemDecoration(ClassifyDecoration())
                    mAdapter.setOnItemClickListener(this@ClassifyActivity)
                    mAdapter.setGridSpanSizeLookup(object : GridSpanSizeLookup {
                        override fun getSpanSize(gridLayoutManager: GridLayoutManager, viewType: Int, position: Int): Int {
                            // Item types 1 to 6 take the whole row
                            return when (viewType) {
                                // Full-width types return the column count, so with the default 3
                                // columns they return 3. Every other type returns 1 and fills one
                                // cell.
                                1, 2, 3, 4, 5, 6 -> private_style + 1
                                else -> 1
                            }
                        }
                    })
                    // Only taps on the iv_collect child reach onItemChildClick.
                    mAdapter.addChildClickViewIds(R.id.iv_collect)
                    mAdapter.setOnItemChildClickListener(this@ClassifyActivity)
                }
            }
        }

        // A second pool, which keeps up to 40 views of type 0, is handed to ConditionsBinder
        // rather than shared with the grid.
        val conditionsPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool().also { it.setMaxRecycledViews(0, 40) }
        mAdapter.run {
            // Each model class maps to one binder. ConditionsCallback is the diff item callback
            // for Conditions items when setDiffNewData compares lists.
            addItemBinder(ConditionsBinder.Conditions::class.java,
                ConditionsBinder(conditionsPool, viewModel, JsonUtils.getHomeContentStyle(homeStyle, "condition")),
                ConditionsBinder.ConditionsCallback())
            addItemBinder(BannerBinder.BannerInfo::class.java, BannerBinder(JsonUtils.getHomeContentStyle(homeStyle, "swiperAdv")))
            addItemBinder(AdImageBinder.Data::class.java, AdImageBinder(false, false, JsonUtils.getHomeContentStyle(homeStyle, "bannerAdv"), StyleUtils.getPageBackground("videoFilter")))
            addItemBinder(AdTextBinder.Data::class.java, AdTextBinder(true))
            addItemBinder(NoDataBinder.Data::class.java, NoDataBinder())
            addItemBinder(GapLineBinder.Data::class.java, GapLineBinder(StyleUtils.getPageBackground("videoFilter").toArgb()))
            addItemBinder(ClassifyFreeBinder.Free::class.java, ClassifyFreeBinder(private_style))
            addItemBinder(ClassifyPayBinder.Pay::class.java, ClassifyPayBinder(private_style))
            setOnItemClickListener(this@ClassifyActivity)
        }
    }

    /**
     * Property initializers run when the activity is constructed, so mAdapter already exists when
     * initialize uses it, even though it is declared below that method.
     */
    val mAdapter = BaseBinderAdapter()

    override fun observer() {
        // launchWhenResumed pauses this collection while the activity is not resumed.
        lifecycleScope.launchWhenResumed {
            collectState(viewModel.state, ClassifyUiState::pageStatus) {
                requireBinding().includedStatusRefreshList.run {
                    when {
                        // Loading, Error and Empty all disable refresh and load-more so gestures
                        // cannot fire while the list is not shown; only Success turns them back
                        // on.
                        it is PageStatus.Loading -> {
                            includedRefreshList.srlRefresh.run {
                                setEnableRefresh(false)
                                setEnableLoadMore(false)
                            }
                            msvView.viewState = MultiStateView.ViewState.LOADING
                        }
                        it is PageStatus.Error -> {
                            includedRefreshList.srlRefresh.run {
                                setEnableRefresh(false)
                                setEnableLoadMore(false)
                            }
                            // The error view must exist and contain tv_hint; otherwise the !! or
                            // findViewById fails. The hint shows the error's message.
                            msvView.getView(MultiStateView.ViewState.ERROR)!!.findViewById<TextView>(com.at.common.R.id.tv_hint).text = it.error.message
                            msvView.viewState = MultiStateView.ViewState.ERROR
                        }
                        it is PageStatus.Empty -> {
                            includedRefreshList.srlRefresh.run {
                                setEnableRefresh(false)
                                setEnableLoadMore(false)
                            }
                            msvView.viewState = MultiStateView.ViewState.EMPTY
                        }
                        it is PageStatus.Success -> {
                            includedRefreshList.srlRefresh.run {
                                setEnableRefresh(true)
                                setEnableLoadMore(true)
                            }
                            msvView.viewState = MultiStateView.ViewState.CONTENT
                        }
                    }
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            collectState(viewModel.state, ClassifyUiState::refreshStatus) {
                requireBinding().includedStatusRefreshList.includedRefreshList.srlRefresh.run {
                    when {
                        it is RefreshStatus.RefreshSuccess -> finishRefresh()
                        it is RefreshStatus.RefreshLoading -> {
                            // The animation-only call shows the header without calling onRefresh,
                            // so it cannot send another RefreshData. The isRefreshing check stops
                            // it restarting a refresh the user already pulled.
                            if (!isRefreshing) {
                                autoRefreshAnimationOnly()
                            }
                        }
                        it is RefreshStatus.RefreshFail -> finishRefresh(false)
                    }
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            collectState(viewModel.state, ClassifyUiState::loadMoreStatus) {
                requireBinding().includedStatusRefreshList.includedRefreshList.srlRefresh.run {
                    when {
                        it is LoadMoreStatus.LoadMoreSuccess -> {
                            // When hasMore is false, the footer is put into its no-more-data state
                            // instead of simply finishing.
                            if (it.hasMore) {
                                finishLoadMore()
                            }else {
                                finishLoadMoreWithNoMoreData()
                            }
                        }
                        it is LoadMoreStatus.LoadMoreLoading -> {
                            // As with refresh, this plays the footer animation only when it is not
                            // already loading, and does not call onLoadMore.
                            if (!isLoading) {
                                autoLoadMoreAnimationOnly()
                            }
                        }
                        it is LoadMoreStatus.LoadMoreFail -> finishLoadMore(false)
                    }
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            collectState(viewModel.state, ClassifyUiState::data) {
                // A fresh mutable copy of the state list is diffed against the adapter's current
                // data.
                mAdapter.setDiffNewData(it.toMutableList())
            }
        }

        lifecycleScope.launchWhenResumed {
            collectState(viewModel.state, ClassifyUiState::collectStatus) {
                // A childPos of -1 means there is no collect result to apply.
                if (it.childPos == -1) return@collectState
                try {
                    // The collect flag is changed in place on the Free or Pay model. The
                    // "refresh_collect" payload lets the binder update that item without a full
                    // rebind.
                    if (mAdapter.data[it.childPos] is ClassifyFreeBinder.Free) {
                        (mAdapter.data[it.childPos] as ClassifyFreeBinder.Free).run {
                            info.is_collect = it.isCollect
                        }
                    } else if (mAdapter.data[it.childPos] is ClassifyPayBinder.Pay) {
                        (mAdapter.data[it.childPos] as ClassifyPayBinder.Pay).run {
                            info.is_collect = it.isCollect
                        }
                    }
                    mAdapter.notifyItemChanged(it.childPos, "refresh_collect")
                }catch (_: IndexOutOfBoundsException) {}
            }
        }

        lifecycleScope.launchWhenResumed {
            // Effects are one-shot messages; each Toast effect is shown once as it arrives.
            viewModel.effect.collect {
                when(it) {
                    is ClassifyUiEffect.Toast -> ToastUtils.show(it.toast)
                }
            }
        }
    }

    override fun loadData() {
        viewModel.sendEvent(ClassifyUiEvent.InitLoadData)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Free and Pay items need a non-null info.id, otherwise the !! below throws when the item
        // is tapped; ad items with no jump_addr do nothing.
        val item = adapter.getItem(position)!!
        // Ad items with a jump address open it in the web view screen, and Free and Pay items open
        // the player. Any other item type does nothing on tap.
        when (item) {
            is AdImageBinder.Data -> {
                item.data.jump_addr?.let {
                    Router.getInstance().build("/webview/WebViewActivity")
                        .withString("key_data", it).navigation()
                }
            }
            is AdTextBinder.Data -> {
                item.data.jump_addr?.let {
                    Router.getInstance().build("/webview/WebViewActivity")
                        .withString("key_data", it).navigation()
                }
            }
            is ClassifyFreeBinder.Free,is ClassifyPayBinder.Pay -> {
                // The outer branch admits only Free and Pay, so the "-1" fallback is never the
                // result here.
                val id = when (val i = adapter.getItem(position)) {
                    is ClassifyFreeBinder.Free -> i.info.id
                    is ClassifyPayBinder.Pay -> i.info.id
                    else -> "-1"
                }
                Router.getInstance().build("/player/PlayerActivity").withString("key_data", id!!).navigation()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Fired by a user pull; the view model then reports back through refreshStatus.
        viewModel.sendEvent(ClassifyUiEvent.RefreshData)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Fired when the footer is reached; the result comes back through loadMoreStatus,
        // including whether more data exists.
        viewModel.sendEvent(ClassifyUiEvent.LoadDataMore)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position travels with the event so that collectStatus can report it back as childPos
        // for the in-place update above.
        val item = adapter.getItem(position)!!
        viewModel.sendEvent(ClassifyUiEvent.Collect(item, position))
    }
}
