/*
 * Shows a scrolling atlas home screen whose layout comes from a HomeStyle JSON cached under
 * "atlasHome". The cached style sets the title bar colours and is passed to AtlasViewModel and to
 * the item binders, all registered on one BaseBinderAdapter. The view model's state is collected
 * in separate slices (page status, refresh status, load-more status and data) that drive the
 * MultiStateView, the SmartRefreshLayout and the adapter list. One-shot effects show toasts or
 * update single rows. Taps either go back to the view model as events (refresh, load more, switch)
 * or open other screens through Router paths.
 */
package com.at.video.atlas.ui.atlas

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.at.common.R as CR
import com.at.common.setLightStatusBar
import com.at.common.databinding.CommonTitleBarRefreshListBinding
import com.at.common.global.CacheHelper
import com.at.common.mvi.collectState
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.common.utils.ToastUtils
import com.at.video.atlas.R
import com.at.video.atlas.entity.AtlasTypeInfo
import com.at.video.atlas.ui.atlas.binder.AtlasFreeBinder
import com.at.video.atlas.ui.atlas.binder.AtlasListBinder
import com.at.video.atlas.ui.atlas.binder.AtlasListTypeBinder
import com.at.video.atlas.ui.atlas.binder.AtlasPayBinder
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
import dagger.hilt.android.AndroidEntryPoint
import com.at.common.mvi.BaseMviActivity

@AndroidEntryPoint(BaseMviActivity::class)
class AtlasActivity:
  Hilt_AtlasActivity<CommonTitleBarRefreshListBinding, AtlasViewModel>(),
  OnRefreshLoadMoreListener,
  GridSpanSizeLookup, OnItemClickListener, OnItemChildClickListener {
  
  val mAdapter = BaseBinderAdapter()
  /**
   * Parsed once when the activity is built. A missing or invalid cache entry makes fromJson throw
   * or return null, and the !! turns null into an exception, so runCatching maps both cases to a
   * null homeStyle that every later use must handle.
   */
  private val homeStyle = kotlin.runCatching {
    JsonUtils.moshi.adapter(HomeStyle::class.java)
      .fromJson(CacheHelper.instance.getString("atlasHome", ""))!!
  }.getOrNull()
  
  override fun getViewModelClass(): Class<AtlasViewModel> = AtlasViewModel::class.java
  
  override fun createViewBinding(): CommonTitleBarRefreshListBinding =
    CommonTitleBarRefreshListBinding.inflate(layoutInflater)
  
  override fun immersiveBar() {
    super.immersiveBar()
    setLightStatusBar(this, true)
  }
  
  override fun initialize(savedInstanceState: Bundle?) {
    // The style is sent to the view model before any load event, even when it is null.
    viewModel.sendEvent(AtlasUiEvent.InitStyle(homeStyle))
    val titleBar = requireTitleBar()
    // Title colour and background are read only from the first content entry's config; a missing
    // level at any point keeps the title bar's default colours.
    homeStyle?.run {
      content?.run {
        if (isNotEmpty()) {
          firstOrNull()?.run {
            config?.run {
              titleColor?.let { titleBar.setTitleColor(it.toArgb()) }
            }
          }
          firstOrNull()?.run {
            config?.run {
              background?.let { titleBar.setBackgroundColor(it.toArgb()) }
            }
          }
        }
      }
    }
    titleBar.addBackButton(Color.BLACK)
    titleBar.setTitle("图集")
    // The search button is registered under android.R.id.title and opens the search screen without
    // passing any arguments.
    val rightLayout = titleBar.addRightImageButton(StyleUtils.getGlobalSearchIcon(), android.R.id.title)
    rightLayout.setOnClickListener {
      Router.instance
        .build("/atlas/SearchActivity")
        .navigation()
    }
    (rightLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
      params.rightMargin = DensityUtils.dp2px(this, titleBar.resources.getDimension(CR.dimen.dp_4))
      rightLayout.layoutParams = params
    }
    // The category grid defaults to 4 columns and style 1 unless the "categoriesGrid" entry has a
    // config, which then overrides both values.
    val atlasTypeStyle = JsonUtils.getHomeContentStyle(homeStyle, "categoriesGrid")
    var spanCount = 4
    var dataGridType = 1
    atlasTypeStyle?.config?.run {
      spanCount = cols
      dataGridType = style
    }
    with(requireBinding().includedStatusRefreshList.includedRefreshList) {
      srlRefresh.setOnRefreshLoadMoreListener(this@AtlasActivity)
      // Pull-to-refresh and load-more stay disabled until the page status collector in observer
      // enables them.
      srlRefresh.setEnableRefresh(false)
      srlRefresh.setEnableLoadMore(false)
      srlRefresh.setBackgroundColor(StyleUtils.getPageBackground("atlasHome").toArgb())
      // Uses a one-column grid; the category column count and grid style are passed into
      // AtlasListTypeBinder instead.
      rvList.layoutManager = GridLayoutManager(this@AtlasActivity, 1)
      rvList.adapter = mAdapter
      rvList.setHasFixedSize(true)
      // Each data class maps to exactly one binder, and the adapter picks a binder by the class of
      // each list item. An item whose class is not registered here has no binder to draw it.
      mAdapter.addItemBinder(
        AtlasListTypeBinder.Data::class.java,
        AtlasListTypeBinder(dataGridType, spanCount)
      )
      mAdapter.addItemBinder(GapLineBinder.Data::class.java, GapLineBinder(StyleUtils.getPageBackground("atlasHome").toArgb()))

      // Banner and image-ad binders each take their own content style from homeStyle, which may be
      // null.
      val bannerStyle = JsonUtils.getHomeContentStyle(homeStyle, "swiperAdv")
      mAdapter.addItemBinder(
        BannerBinder.BannerInfo::class.java,
        BannerBinder(bannerStyle)
      )

      val bannerAdvStyle = JsonUtils.getHomeContentStyle(homeStyle, "bannerAdv")
      mAdapter.addItemBinder(
        AdImageBinder.Data::class.java,
        AdImageBinder(style = bannerAdvStyle, bg = StyleUtils.getPageBackground("atlasHome"))
      )
      mAdapter.addItemBinder(
        AdTextBinder.Data::class.java,
        AdTextBinder()
      )
      mAdapter.addItemBinder(
        AtlasListBinder.Data::class.java,
        AtlasListBinder()
      )
      mAdapter.addItemBinder(
        NoDataBinder.Data::class.java,
        NoDataBinder(label = "暂无数据")
      )
      // onItemChildClick casts every clicked item to AtlasListBinder.Data, so these ids are
      // expected only in rows of that type; on any other row the cast would throw
      // ClassCastException.
      mAdapter.addChildClickViewIds(
        R.id.mb_switch,
        R.id.tv_more,
        R.id.mb_more
      )
      mAdapter.setOnItemChildClickListener(this@AtlasActivity)
      mAdapter.setOnItemClickListener(this@AtlasActivity)
    }
  }
  
  override fun loadData() {
    viewModel.sendEvent(AtlasUiEvent.InitLoadData)
  }
  
  override fun observer() {
    // launchWhenResumed pauses collection while the activity is not resumed, so the views are only
    // touched in the resumed state.
    lifecycleScope.launchWhenResumed {
      viewModel.state.collectState(AtlasUiState::pageStatus) { pageStatus ->
        val binding = requireBinding().includedStatusRefreshList
        when (pageStatus) {
          is PageStatus.Loading -> {
            with(binding.includedRefreshList) {
              srlRefresh.setEnableRefresh(false)
              srlRefresh.setEnableLoadMore(false)
            }
            binding.msvView.viewState = MultiStateView.ViewState.LOADING
          }
          is PageStatus.Error -> {
            with(binding.includedRefreshList) {
              srlRefresh.setEnableRefresh(false)
              srlRefresh.setEnableLoadMore(false)
            }
            // The !! assumes the MultiStateView has an error view; the error view must also
            // contain CR.id.tv_hint, which shows the error message.
            binding.msvView.getView(MultiStateView.ViewState.ERROR)!!.run {
              findViewById<TextView>(CR.id.tv_hint).text = pageStatus.error.message
            }
            binding.msvView.viewState = MultiStateView.ViewState.ERROR
          }
          is PageStatus.Empty -> {
            with(binding.includedRefreshList) {
              srlRefresh.setEnableRefresh(false)
              srlRefresh.setEnableLoadMore(false)
            }
            binding.msvView.viewState = MultiStateView.ViewState.EMPTY
          }
          is PageStatus.Success -> {
            //但凡有数据就不需要要加载更多了
            with(binding.includedRefreshList) {
              // Refresh is turned on only here, so pull-to-refresh is available only after a
              // successful load.
              srlRefresh.setEnableRefresh(true)
              srlRefresh.setEnableLoadMore(false)
            }
            binding.msvView.viewState = MultiStateView.ViewState.CONTENT
          }
        }
      }
    }
    
    lifecycleScope.launchWhenResumed {
      viewModel.state.collectState(AtlasUiState::refreshStatus) { refreshStatus ->
        val binding = requireBinding().includedStatusRefreshList.includedRefreshList
        when (refreshStatus) {
          is RefreshStatus.RefreshSuccess -> {
            binding.srlRefresh.finishRefresh()
          }
          is RefreshStatus.RefreshLoading -> {
            // Plays the refresh animation only when no refresh is running, so a user's pull
            // gesture is not restarted.
            if (!binding.srlRefresh.isRefreshing) {
              binding.srlRefresh.autoRefreshAnimationOnly()
            }
          }
          is RefreshStatus.RefreshFail -> {
            // finishRefresh(false) ends the refresh and marks it as failed.
            binding.srlRefresh.finishRefresh(false)
          }
            else -> {}
        }
      }
    }
    
    lifecycleScope.launchWhenResumed {
      with(viewModel) {
        // Effects are one-shot events. ChangeDataEffect passes its data as the payload of
        // notifyItemChanged, so only that row is re-bound.
        effect.collect { effect ->
          when (effect) {
            is AtlasUiEffect.NoChangeDataEffect -> ToastUtils.show(effect.msg)
            is AtlasUiEffect.ChangeDataEffect -> mAdapter.notifyItemChanged(effect.position, effect.data)
          }
        }
      }
    }
    
    lifecycleScope.launchWhenResumed {
      viewModel.state.collectState(AtlasUiState::loadMoreStatus) { loadMoreStatus ->
        val binding = requireBinding().includedStatusRefreshList.includedRefreshList
        when (loadMoreStatus) {
          is LoadMoreStatus.LoadMoreSuccess -> {
            // hasMore chooses between a normal load-more finish and the footer's no-more-data
            // state.
            if (loadMoreStatus.hasMore) {
              binding.srlRefresh.finishLoadMore()
            } else {
              binding.srlRefresh.finishLoadMoreWithNoMoreData()
            }
          }
          is LoadMoreStatus.LoadMoreLoading -> {
            // Plays the load-more animation only when no load is running, the same way as refresh.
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
    lifecycleScope.launchWhenResumed {
      // Each data emission replaces the whole adapter list with a fresh mutable copy of the state
      // list.
      viewModel.state.collectState(AtlasUiState::data) { data ->
        mAdapter.setNewInstance(data.toMutableList())
      }
    }
  }
  
  override fun onRefresh(refreshLayout: RefreshLayout) {
    viewModel.sendEvent(AtlasUiEvent.RefreshData)
  }
  
  override fun onLoadMore(refreshLayout: RefreshLayout) {
    viewModel.sendEvent(AtlasUiEvent.LoadDataMore)
  }
  
  /**
   * Gives view type 1 one span, types 3 and 4 two spans and every other type the full row; with a
   * span count of 4, a type-3 row would take half the width. The GridLayoutManager set in
   * initialize has a span count of 1.
   */
  override fun getSpanSize(gridLayoutManager: GridLayoutManager, viewType: Int, position: Int) =
    when (viewType) {
      1 -> 1
      3, 4 -> 2
      else -> gridLayoutManager.spanCount
    }
  
  override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    // The !! throws if the position has no item. Free and Pay items both open the detail screen
    // with the atlas id, which is also forced non-null. Item types without a branch here do
    // nothing.
    when (val data = adapter.getItem(position)!!) {
      is AtlasFreeBinder.Free -> {
        Router.instance
          .build("/atlas/DetailActivity")
          .withString("atlasId", data.info.id!!)
          .navigation()
      }
      is AtlasPayBinder.Pay -> {
        Router.instance
          .build("/atlas/DetailActivity")
          .withString("atlasId", data.info.id!!)
          .navigation()
      }
      is AtlasTypeInfo -> {
        // A category id of "-1" is sent as an empty string, so ClassifyActivity receives "" rather
        // than "-1".
        Router.instance
          .build("/atlas/ClassifyActivity")
          .withString("mCategoryId", if (data.id != "-1") data.id.toString() else "")
          .navigation()
      }
      
      is String -> Router.instance
        .build("/atlas/AtlasMoreActivity")
        .withString("parameter", data)
        .navigation()
    }
  }
  
  /**
   * Handles taps on the switch and "more" buttons of list rows; the ids registered in initialize
   * are the only ones reported here.
   */
  override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    val bind = adapter.getItem(position) as AtlasListBinder.Data
    when (view.id) {
      R.id.mb_switch -> {
        // The switch action goes to the view model together with the row position, so a later
        // ChangeDataEffect can update that same row.
        viewModel.sendEvent(AtlasUiEvent.Switch(bind, position))
      }
      R.id.tv_more, R.id.mb_more -> {
        Router.instance
          .build("/atlas/AtlasMoreActivity")
          .withString("parameter", bind.title)
          .navigation()
      }
    }
  }
}
