/*
 * Shows the home screen's recommend tab as a single-column list of mixed row types, driven by a
 * view model through events, state and one-shot effects. During initialize the fragment sends
 * header data taken from its arguments plus a cached page style, then sets up the refresh layout
 * and a binder adapter that has one binder per row class. loadData asks the view model for the
 * first load. observer collects page status, refresh status, load-more status and list data as
 * separate slices of state, applying them to the multi-state view, the refresh layout or the
 * adapter, while effects show a toast or update one row. Pull to refresh, load more, child clicks,
 * item clicks and becoming visible again are turned back into events or router navigation.
 */
package com.at.video.home.ui.home.recommend

import com.at.common.mvi.BaseMviFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.at.common.databinding.CommonStatusRefreshListBinding
import com.at.common.global.CacheHelper
import com.at.common.mvi.collectState
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.common.utils.ToastUtils
import com.at.video.home.R
import com.at.video.home.ui.home.binder.CommonFreeBinder
import com.at.video.home.ui.home.binder.CommonPayBinder
import com.at.video.home.ui.home.binder.FunctionBinder
import com.at.video.home.ui.home.binder.VideoDataBinder
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.kennyc.view.MultiStateView
import com.altemex.router.api.launcher.Router
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.video.module_widget.binder.AdImageBinder
import com.video.module_widget.binder.AdTextBinder
import com.video.module_widget.binder.BannerBinder
import com.video.module_widget.binder.NoDataBinder
import com.video.module_widget.entity.AdvertisingBean
import com.video.module_widget.entity.Content
import com.video.module_widget.entity.HomeStyle
import com.video.module_widget.utils.JsonUtils
import com.video.module_widget.utils.StyleUtils
import com.video.module_widget.utils.toArgb
import com.video.module_widget.widget.LodeMoreView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseMviFragment::class)
class RecommendFragment :
    Hilt_RecommendFragment<CommonStatusRefreshListBinding, RecommendViewModel>(),
    OnRefreshLoadMoreListener,
    OnItemChildClickListener, OnItemClickListener {

    /**
     * Holds every row of the list; the data collector replaces its whole content, and change
     * effects update single rows in place.
     */
    private val mAdapter = BaseBinderAdapter()

    // Cached page style; null when missing or unparsable
    private val homeStyle = try {
        // Evaluated once when the fragment instance is constructed; the !! turns a null parse
        // result into an exception so that it, like a parse failure, ends up as null.
        JsonUtils.moshi.adapter(HomeStyle::class.java).fromJson(
            CacheHelper.getInstance().getString("homeRecommend", "")
        )!!
    } catch (e: Exception) {
        null
    }

    /**
     * Tells the base fragment which view model class to obtain.
     */
    override fun getViewModelClass(): Class<RecommendViewModel> {
        return RecommendViewModel::class.java
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CommonStatusRefreshListBinding {
        // Inflates without attaching, since the fragment machinery adds the returned root to the
        // container itself.
        return CommonStatusRefreshListBinding.inflate(inflater, container, false)
    }

    /**
     * Collectors launched with launchWhenResumed follow this fragment's view lifecycle, so they
     * are cancelled when the view is destroyed.
     */
    override fun getViewLifecycleOwner(): LifecycleOwner {
        return super.getViewLifecycleOwner()
    }

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        // The "key_data" argument must be present or the !! throws; the two ad lists and the style
        // may be null and are passed on unchanged.
        viewModel.sendEvent(
            RecommendUiEvent.HeaderData(
                requireArguments().getString("key_data")!!,
                requireArguments().getParcelableArrayList<AdvertisingBean>("key_data_1"),
                requireArguments().getParcelableArrayList<AdvertisingBean>("key_data_2"),
                homeStyle
            )
        )

        // This fragment receives both pull-to-refresh and load-more callbacks from the layout.
        requireBinding().includedRefreshList.srlRefresh.setOnRefreshLoadMoreListener(this)
        val loadMoreView = LodeMoreView(requireContext())
        StyleUtils.changeLoadMore(loadMoreView)
        requireBinding().includedRefreshList.srlRefresh.setRefreshFooter(loadMoreView)
        // Both gestures start disabled; only a Success page status turns refresh on, and load more
        // is never enabled anywhere in this class.
        requireBinding().includedRefreshList.srlRefresh.setEnableRefresh(false)
        requireBinding().includedRefreshList.srlRefresh.setEnableLoadMore(false)
        // A grid with a span count of 1 lays rows out as a plain vertical list.
        requireBinding().includedRefreshList.rvList.layoutManager =
            GridLayoutManager(requireContext(), 1)
        // With no item animator, payload updates from ChangeDataEffect apply without a change
        // animation.
        requireBinding().includedRefreshList.rvList.itemAnimator = null

        val viewPool = RecyclerView.RecycledViewPool()
        // Keeps up to 30 recycled views of view type 5 in a pool used only by this list.
        viewPool.setMaxRecycledViews(5, 30)
        requireBinding().includedRefreshList.rvList.setRecycledViewPool(viewPool)
        requireBinding().includedRefreshList.rvList.setHasFixedSize(true)
        requireBinding().includedRefreshList.rvList.adapter = mAdapter

        // The background comes from the same "homeRecommend" key that is used to read the cached
        // style.
        requireBinding().includedRefreshList.srlRefresh.setBackgroundColor(
            StyleUtils.getPageBackground("homeRecommend").toArgb()
        )
        // Registers one binder per row data class, so the adapter picks the binder from the class
        // of each item.
        with(mAdapter) {
            addItemBinder(FunctionBinder.FunctionInfo::class.java, FunctionBinder())
            addItemBinder(
                BannerBinder.BannerInfo::class.java,
                BannerBinder(JsonUtils.getHomeContentStyle(homeStyle, "swiperAdv"), true)
            )
            addItemBinder(
                AdImageBinder.Data::class.java,
                AdImageBinder(
                    true, false,
                    JsonUtils.getHomeContentStyle(homeStyle, "bannerAdv")
                )
            )
            addItemBinder(AdTextBinder.Data::class.java, AdTextBinder(true))
            addItemBinder(VideoDataBinder.Data::class.java, VideoDataBinder())
            addItemBinder(NoDataBinder.Data::class.java, NoDataBinder())
            // Only views with these ids produce onItemChildClick callbacks.
            addChildClickViewIds(
                R.id.mb_switch,
                R.id.tv_more,
                R.id.mb_more,
            )
            setOnItemClickListener(this@RecommendFragment)
            setOnItemChildClickListener(this@RecommendFragment)
        }
    }

    /**
     * Starts the first load; the results come back through the state collected in observer.
     */
    override fun loadData() {
        viewModel.sendEvent(RecommendUiEvent.InitLoadData)
    }

    override fun observer() {
        // Each state slice gets its own coroutine tied to the view lifecycle; launchWhenResumed
        // pauses collection while the fragment is not resumed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state
                .collectState(RecommendUiState::pageStatus) {
                    // Load more is disabled in every branch, and refresh is enabled only in the
                    // Success branch.
                    if (it is PageStatus.Loading) {
                        requireBinding().includedRefreshList.srlRefresh.setEnableRefresh(false)
                        requireBinding().includedRefreshList.srlRefresh.setEnableLoadMore(false)
                        requireBinding().msvView.setViewState(MultiStateView.ViewState.LOADING)
                    } else if (it is PageStatus.Error) {
                        requireBinding().includedRefreshList.srlRefresh.setEnableRefresh(false)
                        requireBinding().includedRefreshList.srlRefresh.setEnableLoadMore(false)
                        // Writes the error message into the error layout's hint text before
                        // showing it; the !! requires the multi-state view to have an error view.
                        requireBinding().msvView.getView(MultiStateView.ViewState.ERROR)!!
                            .findViewById<TextView>(com.at.common.R.id.tv_hint).text = it.error.message
                        requireBinding().msvView.setViewState(MultiStateView.ViewState.ERROR)
                    } else if (it is PageStatus.Empty) {
                        requireBinding().includedRefreshList.srlRefresh.setEnableRefresh(false)
                        requireBinding().includedRefreshList.srlRefresh.setEnableLoadMore(false)
                        requireBinding().msvView.setViewState(MultiStateView.ViewState.EMPTY)
                    } else if (it is PageStatus.Success) {
                        requireBinding().includedRefreshList.srlRefresh.setEnableRefresh(true)
                        requireBinding().includedRefreshList.srlRefresh.setEnableLoadMore(false)
                        requireBinding().msvView.setViewState(MultiStateView.ViewState.CONTENT)
                    }
                }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state
                .collectState(RecommendUiState::refreshStatus) {
                    if (it is RefreshStatus.RefreshSuccess) {
                        requireBinding().includedRefreshList.srlRefresh.finishRefresh()
                    } else if (it is RefreshStatus.RefreshLoading) {
                        // When a refresh is started by the view model instead of a pull, only the
                        // header animation is played, so onRefresh is not called again; the
                        // isRefreshing check avoids restarting a refresh the user already began.
                        if (!requireBinding().includedRefreshList.srlRefresh.isRefreshing) {
                            requireBinding().includedRefreshList.srlRefresh.autoRefreshAnimationOnly()
                        }
                    } else if (it is RefreshStatus.RefreshFail) {
                        requireBinding().includedRefreshList.srlRefresh.finishRefresh(false)
                    }
                }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state
                .collectState(RecommendUiState::loadMoreStatus) {
                    if (it is LoadMoreStatus.LoadMoreSuccess) {
                        // With hasMore false, the footer switches to its no-more-data state and
                        // stops further load-more requests.
                        if (it.hasMore) {
                            requireBinding().includedRefreshList.srlRefresh.finishLoadMore()
                        } else {
                            requireBinding().includedRefreshList.srlRefresh.finishLoadMoreWithNoMoreData()
                        }
                    } else if (it is LoadMoreStatus.LoadMoreLoading) {
                        // Mirrors the refresh case by playing only the footer animation when
                        // loading was not started by the user.
                        if (!requireBinding().includedRefreshList.srlRefresh.isLoading) {
                            requireBinding().includedRefreshList.srlRefresh.autoLoadMoreAnimationOnly()
                        }
                    } else if (it is LoadMoreStatus.LoadMoreFail) {
                        requireBinding().includedRefreshList.srlRefresh.finishLoadMore(false)
                    }
                }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state
                .collectState(RecommendUiState::data) {
                    // Copies into a new mutable list, which the adapter then holds as its data.
                    mAdapter.setNewInstance(it.toMutableList())
                }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.effect.collect {
                if (it is RecommendUiEffect.NoChangeDataEffect) {
                    ToastUtils.show(it.msg)
                } else if (it is RecommendUiEffect.ChangeDataEffect) {
                    // Passes the changed data as a payload so the row's binder can update part of
                    // the row instead of rebinding all of it.
                    mAdapter.notifyItemChanged(it.pos, it.data)
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A pull gesture reaches the view model as RefreshData; the resulting status comes back
        // through the refresh collector.
        viewModel.sendEvent(RecommendUiEvent.RefreshData)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Sends the load-more request; the footer is finished by the load-more collector.
        viewModel.sendEvent(RecommendUiEvent.LoadDataMore)
    }

    /**
     * All three registered child ids belong to video rows, so the item at the position is cast to
     * VideoDataBinder.Data.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.mb_switch -> {
                // Sends the row's data together with its adapter position to the view model.
                viewModel.sendEvent(
                    RecommendUiEvent.Switch(
                        adapter.getItem(position) as VideoDataBinder.Data,
                        position
                    )
                )
            }
            R.id.tv_more, R.id.mb_more -> {
                val dataInfo = adapter.getItem(position) as VideoDataBinder.Data
                // Opens MoreActivity with the row title, its id (which must be non-null) and its
                // data type.
                Router.getInstance().build("/home/MoreActivity")
                    .withString("key_data", dataInfo.title)
                    .withString("key_data_1", dataInfo.id!!)
                    .withInt("key_data_2", dataInfo.dataType)
                    .navigation()
            }
        }
    }

    /**
     * Only Free and Pay rows respond to a click, and both open the player with their data id;
     * clicks on other row types do nothing.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val adapterItem = adapter.getItem(position)
        if (adapterItem is CommonFreeBinder.Free) {
            Router.getInstance().build("/player/PlayerActivity")
                .withString("key_data", adapterItem.data.id!!).navigation()
        } else if (adapterItem is CommonPayBinder.Pay) {
            Router.getInstance().build("/player/PlayerActivity")
                .withString("key_data", adapterItem.data.id!!).navigation()
        }
    }

    /**
     * When the fragment becomes visible again after being hidden, the list is refreshed.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel.sendEvent(RecommendUiEvent.RefreshData)
        }
    }
}
