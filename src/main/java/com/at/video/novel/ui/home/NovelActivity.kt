/*
 * Shows an article home list whose colors, grid layout and block styles come from a style JSON
 * read from CacheHelper, and sends taps on to other screens. The style is parsed once into
 * homeStyle when the activity object is built. initialize() then uses it to set up the title bar,
 * the refresh layout, the list and the adapter's binders, and loadData() asks NovelViewModel for
 * the first load. observer() collects the page, refresh, load-more and data parts of the view
 * model's state, plus its one-off effects, while the activity is resumed, and applies each to the
 * state view, the refresh layout or the adapter. User actions go back as NovelUiEvent messages or
 * as Router navigations.
 */
package com.at.video.novel.ui.home

import android.graphics.Color
import com.at.common.mvi.BaseMviActivity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.at.common.databinding.CommonTitleBarRefreshListBinding
import com.at.common.global.CacheHelper
import com.at.common.immersiveStatusBar
import com.at.common.mvi.collectState
import com.at.common.setLightStatusBar
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.common.utils.ToastUtils
import com.at.video.novel.R
import com.at.video.novel.entity.Category
import com.at.video.novel.ui.home.binder.NovelFreeBinder
import com.at.video.novel.ui.home.binder.NovelListBinder
import com.at.video.novel.ui.home.binder.NovelListTypeBinder
import com.at.video.novel.ui.home.binder.NovelPayBinder
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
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
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The activity itself implements the refresh/load-more listener and both adapter click listeners,
 * so initialize() registers this same instance with the refresh layout and with the adapter.
 */
@AndroidEntryPoint(BaseMviActivity::class)
class NovelActivity : Hilt_NovelActivity<CommonTitleBarRefreshListBinding, NovelViewModel>(), OnRefreshLoadMoreListener, OnItemClickListener, OnItemChildClickListener {

    /**
     * One adapter holds rows of mixed types. Each data class is paired with one binder in
     * initialize(), and the data collector in observer() replaces the whole list on every
     * emission.
     */
    val mAdapter: BaseBinderAdapter = BaseBinderAdapter()
    /**
     * This runs while the activity is constructed, before initialize(). Any exception while
     * reading or parsing, including the one !! throws on a null parse result, leaves the field
     * null. Every later use then goes through ?. chains or passes null on to the binders and the
     * view model.
     */
    private val homeStyle: HomeStyle? = try {
        val homeStyleJson = CacheHelper.getInstance().getString("articleHome", "")
        val homeStyle  = JsonUtils.moshi.adapter(HomeStyle::class.java).fromJson(homeStyleJson)!!
        homeStyle
    } catch (e: Exception) {
        null
    }

    override fun getViewModelClass(): Class<NovelViewModel> = NovelViewModel::class.java

    override fun initialize(savedInstanceState: Bundle?) {
        //初始化TitleBar
        requireTitleBar().apply {
            title = "文章"
            addBackButton(Color.BLACK)
            // Only the first content entry drives the title color and the bar background. If
            // content is null or empty, the title bar keeps its defaults.
            homeStyle?.content?.let {
                if (it.isNotEmpty()) {
                    it[0]?.config?.titleColor?.let { color -> setTitleColor(color.toArgb()) }
                    it[0]?.config?.background?.let { color -> setBackgroundColor(color.toArgb()) }
                }
            }
            // The search icon comes from the global style, and tapping it navigates to the search
            // route.
            addRightImageButton(StyleUtils.getGlobalSearchIcon(), android.R.id.content).also { button ->
                button.setOnClickListener {
                    Router.getInstance().build("/novel/SearchActivity").navigation()
                }
                (button.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    it.rightMargin = DensityUtils.dp2px(this@NovelActivity, resources.getDimension(com.at.common.R.dimen.dp_4))
                    button.layoutParams = it
                }
            }
        }
        // Missing grid config falls back to 4 columns and style 1. For example, with homeStyle
        // null, the type binder is built as NovelListTypeBinder(1, 4).
        val gridHome = JsonUtils.getHomeContentStyle(homeStyle, "categoriesGrid")
        var cols = gridHome?.config?.cols ?: 4
        var style = gridHome?.config?.style ?: 1

        //初始化
        requireBinding().includedStatusRefreshList.includedRefreshList.apply {
            // Both gestures start disabled. Only the Success branch in observer() turns
            // pull-to-refresh on, and no branch there enables load more.
            srlRefresh.apply {
                setOnRefreshLoadMoreListener(this@NovelActivity)
                setBackgroundColor(StyleUtils.getPageBackground("articleHome").toArgb())
                setEnableLoadMore(false)
                setEnableRefresh(false)
            }
            rvList.apply {
                // With a span count of 1, every row takes the full width.
                layoutManager = GridLayoutManager(this@NovelActivity, 1)
                // The list gets its own recycled view pool with a cap for each listed view type.
                // setHasFixedSize tells RecyclerView that adapter changes do not alter its own
                // size.
                setRecycledViewPool(RecyclerView.RecycledViewPool().also {
                    it.setMaxRecycledViews(1, 8)
                    it.setMaxRecycledViews(3, 15)
                    it.setMaxRecycledViews(4, 15)
                })
                setHasFixedSize(true)
                adapter = mAdapter
            }
        }

        mAdapter.apply {
            // The adapter chooses a binder by each item's class, so any item added to the list
            // must use one of these data classes. NovelListTypeBinder receives the style and
            // column values worked out above.
            addItemBinder(NovelListTypeBinder.Data::class.java, NovelListTypeBinder(style, cols))
            addItemBinder(GapLineBinder.Data::class.java, GapLineBinder(StyleUtils.getPageBackground("articleHome").toArgb()))
            addItemBinder(BannerBinder.BannerInfo::class.java, BannerBinder(JsonUtils.getHomeContentStyle(homeStyle, "swiperAdv")))
            addItemBinder(AdImageBinder.Data::class.java, AdImageBinder(showMarginVertical = false, style = JsonUtils.getHomeContentStyle(homeStyle, "bannerAdv"), bg = StyleUtils.getPageBackground("articleHome")))
            addItemBinder(AdTextBinder.Data::class.java, AdTextBinder())
            addItemBinder(NovelListBinder.Data::class.java, NovelListBinder(JsonUtils.getHomeContentStyle(homeStyle, "articleList")))
            addItemBinder(NoDataBinder.Data::class.java, NoDataBinder(label = "文章数据不存在!"))
            // These ids reach onItemChildClick, which branches on the same three ids.
            addChildClickViewIds(R.id.mb_switch, R.id.tv_more, R.id.mb_more)
            setOnItemClickListener(this@NovelActivity)
            setOnItemChildClickListener(this@NovelActivity)
        }
    }

    override fun loadData() {
        // The parsed style is passed along even when it is null.
        viewModel.sendEvent(NovelUiEvent.InitLoadData(homeStyle))
    }

    override fun observer() {
        //页面生命周期
        lifecycleScope.launch {
            // The child coroutines start each time the activity reaches RESUMED and are cancelled
            // when it drops below that state, so UI updates happen only while it is resumed.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                //监听页面状态
                launch {
                    // Loading, Error and Empty disable both gestures and show the matching
                    // MultiStateView state. Success shows the content and allows pull-to-refresh
                    // only.
                    viewModel.state.collectState(NovelUiState::pageStatus) { pageStatus ->
                        val includedStatusRefreshList = requireBinding().includedStatusRefreshList
                        //监听页面状态
                        when (pageStatus) {
                            is PageStatus.Loading -> {
                                includedStatusRefreshList.run {
                                    with(includedRefreshList) {
                                        srlRefresh.setEnableRefresh(false)
                                        srlRefresh.setEnableLoadMore(false)
                                    }
                                    msvView.viewState = MultiStateView.ViewState.LOADING
                                }
                            }
                            is PageStatus.Error -> {
                                includedStatusRefreshList.run {
                                    with(includedRefreshList) {
                                        srlRefresh.setEnableRefresh(false)
                                        srlRefresh.setEnableLoadMore(false)
                                    }
                                    // The error view is expected to contain a tv_hint TextView,
                                    // and the error's message is placed there before the state
                                    // switches.
                                    msvView.getView(MultiStateView.ViewState.ERROR)!!.findViewById<TextView>(com.at.common.R.id.tv_hint).text = pageStatus.error.message
                                    msvView.viewState = MultiStateView.ViewState.ERROR
                                }
                            }
                            is PageStatus.Empty -> {
                                includedStatusRefreshList.run {
                                    with(includedRefreshList) {
                                        srlRefresh.setEnableRefresh(false)
                                        srlRefresh.setEnableLoadMore(false)
                                    }
                                    msvView.viewState = MultiStateView.ViewState.EMPTY
                                }
                            }
                            is PageStatus.Success -> {
                                includedStatusRefreshList.run {
                                    with(includedRefreshList) {
                                        srlRefresh.setEnableRefresh(true)
                                        srlRefresh.setEnableLoadMore(false)
                                    }
                                    msvView.viewState = MultiStateView.ViewState.CONTENT
                                }
                            }
                        }
                    }
                }
                //监听副作用
                launch {
                    // A NoChangeDataEffect only shows its message. A ChangeDataEffect updates one
                    // row, passing its data as the payload so the binder can rebind that row in
                    // part instead of reloading the list.
                    viewModel.effect.collect {
                        when (it) {
                            is NovelUiEffect.NoChangeDataEffect -> {
                                ToastUtils.show(it.msg)
                            }
                            is NovelUiEffect.ChangeDataEffect -> {
                                mAdapter.notifyItemChanged(it.position, it.data)
                            }
                        }
                    }
                }
                //监听刷新
                launch {
                    viewModel.state.collectState(NovelUiState::refreshStatus) { refreshStatus ->
                        //监听刷新
                        requireBinding().includedStatusRefreshList.includedRefreshList.run {
                            when (refreshStatus) {
                                is RefreshStatus.RefreshSuccess -> {
                                    // A successful refresh simply ends the header animation; the
                                    // new rows arrive through the data collector.
                                    srlRefresh.finishRefresh()
                                }
                                is RefreshStatus.RefreshLoading -> {
                                    // If the user is already pulling, the header is not animated
                                    // again. autoRefreshAnimationOnly plays the header animation
                                    // without calling onRefresh, so no second RefreshData event is
                                    // sent.
                                    if (!srlRefresh.isRefreshing) {
                                        srlRefresh.autoRefreshAnimationOnly()
                                    }
                                }
                                is RefreshStatus.RefreshFail -> {
                                    // Passing false ends the refresh as failed.
                                    srlRefresh.finishRefresh(false)
                                }
                                else -> {}
                            }
                        }
                    }
                }
                //监听加载更多
                launch {
                    viewModel.state.collectState(NovelUiState::loadMoreStatus) { loadMoreStatus ->
                        //监听加载更多
                        requireBinding().includedStatusRefreshList.includedRefreshList.run {
                            when (loadMoreStatus) {
                                is LoadMoreStatus.LoadMoreSuccess -> {
                                    // When hasMore is false, the footer switches to its
                                    // no-more-data state, and further load-more is blocked until
                                    // that state is reset.
                                    if (loadMoreStatus.hasMore) {
                                        srlRefresh.finishLoadMore()
                                    } else {
                                        srlRefresh.finishLoadMoreWithNoMoreData()
                                    }
                                }
                                is LoadMoreStatus.LoadMoreLoading -> {
                                    // Same guard as for refresh: the footer animates only if a
                                    // load is not already showing, and it does not call
                                    // onLoadMore.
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
                }

                //监听数据
                launch {
                    viewModel.state.collectState(NovelUiState::data) {
                        // The adapter gets a fresh mutable copy, so changes it makes to its own
                        // list never touch the list held in the state.
                        mAdapter.setNewInstance(it.toMutableList())
                    }
                }
            }
        }
    }

    /**
     * 重写实现状态栏
     */
    override fun immersiveBar() {
        // The content goes under the status bar, and status bar icons are drawn dark.
        immersiveStatusBar()
        setLightStatusBar(true)
    }

    /**
     * 初始化ViewBinding
     */
    override fun createViewBinding(): CommonTitleBarRefreshListBinding = CommonTitleBarRefreshListBinding.inflate(layoutInflater)

    /**
     * Pull-to-refresh sends an event and does nothing else. Its end is driven by refreshStatus in
     * observer().
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.sendEvent(NovelUiEvent.RefreshData)
    }

    /**
     * The footer's end is driven by loadMoreStatus in observer().
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.sendEvent(NovelUiEvent.LoadDataMore)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // !! requires the tapped position to have an item. The branch is chosen by the item's
        // runtime class, and a tapped String is used as the sort value for the other-list screen.
        // A null name falls back to the literal shown as the title extra.
        when (val data = adapter.getItem(position)!!) {
            is NovelFreeBinder.Free -> {
                // Free and paid novels open the same detail page. Both require a non-null id.
                Router.getInstance().build("/novel/NovelDetailActivity").withString("title", data.info.name ?: "").withString("novelId", data.info.id!!).navigation()
            }
            is NovelPayBinder.Pay -> {
                Router.getInstance().build("/novel/NovelDetailActivity").withString("title", data.info.name ?: "").withString("novelId", data.info.id!!).navigation()
            }
            is Category -> {
            }
            is String -> {
                Router.getInstance().build("/novel/NovelOtherActivity").withString("sort", data).navigation()
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.mb_switch -> {
                // The cast requires that only NovelListBinder rows contain mb_switch. The row's
                // position is sent with the event along with its data.
                viewModel.sendEvent(NovelUiEvent.Switch(adapter.getItem(position) as NovelListBinder.Data, position))
            }
            R.id.tv_more, R.id.mb_more -> {
                // Both "more" controls open the other-list screen with the row's title as its sort
                // value, and the same cast rule applies.
                Router.getInstance().build("/novel/NovelOtherActivity").withString("sort", (adapter.getItem(position) as NovelListBinder.Data).title).navigation()
            }
        }
    }
}
