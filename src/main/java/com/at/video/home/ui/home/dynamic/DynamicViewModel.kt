/*
 * Drives a paged video list for one category screen as an MVI view model. Events arrive through
 * handleEvent, and each load runs the request flow from getMoviesMoreList, then publishes the
 * outcome through setState as page, refresh and load-more statuses plus a list of display items.
 * HeaderData must be handled first, because it supplies the category id and the style and advert
 * lists that initLoadData reads. The first page is rebuilt: initLoadData walks the style sections
 * in order and turns the videos and adverts into binder items, while loadDataMore appends later
 * pages unchanged. The paging state in mOffset and hasMore is shared between the flow and both
 * loaders.
 */
package com.at.video.home.ui.home.dynamic

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.at.common.mvi.BaseAndroidViewModel
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.home.entity.VideoBean
import com.at.video.home.entity.VideoList
import com.at.video.home.http.ApiService
import com.at.video.home.ui.home.binder.CommonFreeBinder
import com.at.video.home.ui.home.binder.CommonPayBinder
import com.at.video.home.ui.home.binder.FunctionBinder
import com.at.video.home.ui.home.binder.MoreFreeBinder
import com.at.video.home.ui.home.binder.MorePayBinder
import com.at.video.home.ui.home.binder.VideoListBinder
import com.at.video.home.ui.home.binder.VideoMoreListBinder
import com.altemex.network.ApiFactory
import com.video.module_widget.binder.AdImageBinder
import com.video.module_widget.binder.AdTextBinder
import com.video.module_widget.binder.BannerBinder
import com.video.module_widget.binder.NoDataBinder
import com.video.module_widget.entity.AdvertisingBean
import com.video.module_widget.entity.HomeStyle
import com.video.module_widget.utils.DataUtils
import com.video.module_widget.utils.StyleUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

class DynamicViewModel @Inject constructor(application: Application) :
    BaseAndroidViewModel<DynamicUiState, DynamicUiEvent, DynamicUiEffect>(application) {
    /**
     * Page size sent as limit on every request.
     */
    private val mLimit = 21
    /**
     * Position of the next item to request; getMoviesMoreList advances it by the number of items
     * received, so it also equals how many items have been loaded.
     */
    private var mOffset = 0
    /**
     * Copy of mOffset taken when a refresh starts, written back if the refresh fails so paging
     * resumes where it was.
     */
    private var mRefreshOffset = 0
    /**
     * Set by getMoviesMoreList just before each emit, so the collectors read the value that
     * belongs to the page they are handling.
     */
    internal var hasMore = false
    /**
     * Category id sent with each request; it is read when getMoviesMoreList builds its parameters,
     * so a load event arriving before HeaderData fails on the uninitialized property.
     */
    private lateinit var mId: String
    /**
     * Header inputs kept from the last HeaderData event; any of them may be null, in which case
     * the matching style sections add nothing.
     */
    private var carouselAdv: List<AdvertisingBean>? = null
    private var bannerAdv: List<AdvertisingBean>? = null
    private var style: HomeStyle? = null

    override fun providerInitialState(): DynamicUiState = DynamicUiState()

    override fun handleEvent(event: DynamicUiEvent) {
        when (event) {
            is DynamicUiEvent.HeaderData -> {
                mId = event.id
                carouselAdv = event.carouselAdv
                bannerAdv = event.bannerAdv
                style = event.style
            }
            is DynamicUiEvent.InitLoadData -> {
                initLoadData()
            }
            is DynamicUiEvent.RefreshData -> {
                // Refresh reloads from the start: the current offset is saved for rollback and
                // mOffset is reset so the request asks for the first page.
                mRefreshOffset = mOffset
                mOffset = 0
                initLoadData(true)
            }
            is DynamicUiEvent.LoadDataMore -> {
                loadDataMore()
            }
        }
    }

    /**
     * 加载首页数据
     */
    private fun initLoadData(isRefresh: Boolean = false) {
        // Runs on the IO dispatcher; dataList and the quick entry item are created fresh for each
        // load, and the quick entry item starts with an empty list.
        viewModelScope.launch(Dispatchers.IO) {
            val dataList = ArrayList<Any>()
            val function = FunctionBinder.FunctionInfo(ArrayList())
            getMoviesMoreList()
                .onStart {
                    // A first load shows the full-page loading state; a refresh shows only the
                    // refresh indicator and resets load more to idle.
                    if (!isRefresh) {
                        setState { copy(pageStatus = PageStatus.Loading) }
                    } else {
                        setState {
                            copy(
                                refreshStatus = RefreshStatus.RefreshLoading,
                                loadMoreStatus = LoadMoreStatus.LoadMoreIdle
                            )
                        }
                    }
                }
                .catch {
                    // A failed refresh rolls mOffset back to the saved value and reports a fixed
                    // message, leaving the shown data in place; a failed first load exposes the
                    // actual throwable as the page error.
                    if (isRefresh) {
                        mOffset = mRefreshOffset
                        setState {
                            copy(
                                refreshStatus = RefreshStatus.RefreshFail(
                                    Throwable("刷新失败")
                                )
                            )
                        }
                    } else {
                        setState {
                            copy(
                                pageStatus = PageStatus.Error(
                                    it
                                )
                            )
                        }
                    }
                }
                .collect { itData ->
                    val fixedList = ArrayList<Any>()
                    val moreList = ArrayList<Any>()
                    // Holds the videos left over after the fixed grid is filled; only the fixed
                    // section sets it, so a more section that comes before it, or has no fixed
                    // section at all, finds it empty.
                    var curListBean: MutableList<VideoBean> = ArrayList()
                    // Sections are appended to dataList in the order the style lists them; types
                    // not matched below are ignored, and a null style skips every section.
                    style?.content?.forEach {
                        it.type?.let { type ->
                            when (type) {
                                //根据tab栏目配置，加入导航和顺序
                                "fixed" -> {
                                    val columnCount = it.config?.layout?.style
                                    var fixCount = StyleUtils.getGridCountByType(columnCount ?: 1)
                                    if (!itData.isNullOrEmpty()) {
                                        // Example: with a grid count of 6 and 21 videos, items 0
                                        // to 5 fill the grid and the other 15 go to curListBean;
                                        // with 4 videos the split is skipped, curListBean stays
                                        // empty and fixCount drops to 4 so the loop stays in
                                        // range.
                                        if (itData.size >= fixCount) {
                                            curListBean = itData.subList(
                                                fixCount,
                                                itData.size
                                            ).toMutableList()
                                        }
                                        if (curListBean.size <= 0) {
                                            fixCount = itData.size
                                        }
                                        //固定位置的数据
                                        for (i in 0 until fixCount) {
                                            // Each video is wrapped as a free or pay item by
                                            // addDataByCoin.
                                            addDataByCoin(fixedList, itData[i])
                                        }
                                        // The whole fixed block becomes one grid entry with the
                                        // configured column style, defaulting to 1.
                                        dataList.add(
                                            VideoListBinder.Data(
                                                fixedList,
                                                columnCount ?: 1,
                                                false
                                            )
                                        )
                                    }
                                }
                                "more" -> {
                                    val listConfig = it.config
                                    var columnCount = listConfig?.layout?.style ?: 1
                                    val totalList = curListBean
                                    var gridCount = StyleUtils.getGridCountByType(columnCount)
                                    if (totalList.size > 0) {
                                        // Only the single-column style gets a header grid; for any
                                        // other style the leftover videos are appended one by one
                                        // as raw VideoBean entries.
                                        if (columnCount == 1) {
                                            var remainList: List<VideoBean> = arrayListOf()
                                            // Same split as the fixed section: with 15 leftovers
                                            // and a grid count of 6, six go into the more grid and
                                            // nine follow as raw entries; with fewer leftovers
                                            // than the grid count, all of them go into the grid.
                                            if (totalList.size >= gridCount) {
                                                remainList = totalList.subList(
                                                    gridCount,
                                                    totalList.size
                                                )
                                            }
                                            if (remainList.size <= 0) {
                                                gridCount = totalList.size
                                            }
                                            for (i in 0 until gridCount) {
                                                addMoreDataByCoin(moreList, totalList[i])
                                            }
                                            dataList.add(
                                                VideoMoreListBinder.Data(
                                                    moreList,
                                                    columnCount,
                                                    true
                                                )
                                            )
                                            if (remainList.size > 0) {
                                                dataList.addAll(remainList)
                                            }
                                        } else {
                                            dataList.addAll(curListBean)
                                        }
                                    }
                                }
                                "bannerAdv" -> {
                                    // The result of DataUtils.filterAdvPosition on bannerAdv for
                                    // position "1004" is added one entry per advert, as a text
                                    // item when image_type is 3 and an image item otherwise.
                                    val carouseSingle =
                                        bannerAdv?.let { bean ->
                                            DataUtils.filterAdvPosition(
                                                bean,
                                                "1004"
                                            )
                                        }
                                    carouseSingle?.let {
                                        val carouseList = java.util.ArrayList<Any>()
                                        carouseSingle.forEach { bean ->
                                            if (bean.image_type == 3) {
                                                carouseList.add(AdTextBinder.Data(bean))
                                            } else {
                                                carouseList.add(AdImageBinder.Data(bean))
                                            }
                                        }
                                        dataList.addAll(carouseList)
                                    }
                                }
                                "swiperAdv" -> {
                                    // Filters carouselAdv by the same position string, but all
                                    // results go into one banner entry instead of one entry each.
                                    val carouseSingle =
                                        carouselAdv?.let { bean ->
                                            DataUtils.filterAdvPosition(
                                                bean,
                                                "1004"
                                            )
                                        }
                                    carouseSingle?.let {
                                        dataList.add(
                                            BannerBinder.BannerInfo(
                                                carouseSingle
                                            )
                                        )
                                    }
                                }
                                "quickEntry" -> {
                                    // The quick entry item is added only when
                                    // StyleUtils.homeMenuEnable is set.
                                    if (StyleUtils.homeMenuEnable) {
                                        dataList.add(function)
                                    }
                                }
                            }
                        }
                    }
                    // An empty or null page still gets the style sections that do not need videos,
                    // plus a no-data placeholder at the end.
                    if (itData.isNullOrEmpty()) {
                        dataList.add(NoDataBinder.Data("暂无数据"))
                    }
                    // Both paths replace data with the newly built list; they differ only in which
                    // status field reports success.
                    if (!isRefresh) {
                        setState {
                            copy(
                                pageStatus = PageStatus.Success,
                                loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(
                                    hasMore
                                ),
                                data = dataList
                            )
                        }
                    } else {
                        setState {
                            copy(
                                refreshStatus = RefreshStatus.RefreshSuccess,
                                loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(
                                    hasMore
                                ),
                                data = dataList
                            )
                        }
                    }
                }
        }
    }

    /**
     * 加载更多数据
     */
    private fun loadDataMore() {
        // Runs in viewModelScope without a dispatcher override, unlike initLoadData; the request
        // uses the offset left by the previous load.
        viewModelScope.launch {
            getMoviesMoreList()
                .onStart { setState { copy(loadMoreStatus = LoadMoreStatus.LoadMoreLoading) } }
                .catch {
                    setState {
                        copy(loadMoreStatus = LoadMoreStatus.LoadMoreFail(it))
                    }
                }
                .collect { itData ->
                    if (itData.isNullOrEmpty()) {
                        setState { copy(loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(false)) }
                    } else {
                        setState {
                            copy(
                                loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(
                                    hasMore
                                ), data = data + itData
                            )
                        }
                    }
                }
        }
    }

    /**
     * Cold flow: nothing is requested until a loader collects it, and mOffset and mId are read at
     * that moment.
     */
    private fun getMoviesMoreList(): Flow<List<VideoBean>?> = flow {
        val params = mutableMapOf<String, Any>()
        params["offset"] = mOffset
        params["limit"] = mLimit
        params["category_id"] = mId
        val response: VideoList =
            ApiFactory.instance.create(ApiService::class.java).getFilmList(params)
        // A response that is not successful fails the flow with its message, except when its code
        // is 502, which falls through to the list check.
        if (!response.success() && response.code != 502) {
            throw Error(response.msg())
        }
        // An empty or missing list ends paging and emits null, leaving mOffset unchanged.
        if (response.list.isNullOrEmpty()) {
            hasMore = false
            emit(null)
        } else {
            // hasMore compares the reported total with the items loaded so far. Example with total
            // 50 and limit 21: offsets 0, 21 and 42 receive 21, 21 and 8 items, giving true, true,
            // then false (50 > 50), and mOffset ends at 50. A null total throws, and the loaders'
            // catch turns that into a failure.
            hasMore = response.total!!.toInt() > mOffset + response.list.size
            mOffset += response.list.size
            emit(response.list)
        }
    }

    /**
     * 更多视频显示规则
     */
    private fun addMoreDataByCoin(moreListBean: MutableList<Any>, it: VideoBean) {
        // price_type is parsed as an integer: 1 selects the free item, null or any other number
        // selects the pay item, and a non-numeric string throws NumberFormatException.
        if (it.price_type != null && it.price_type.toInt() == 1) {
            moreListBean.add(MoreFreeBinder.Free(it))
        } else {
            moreListBean.add(MorePayBinder.Pay(it))
        }
    }

    /**
     * 视频显示规则
     */
    private fun addDataByCoin(dataList: MutableList<Any>, it: VideoBean) {
        // Same rule as addMoreDataByCoin, but producing the common free and pay item types used in
        // the fixed grid.
        if (it.price_type != null && Integer.parseInt(it.price_type) == 1) {
            dataList.add(CommonFreeBinder.Free(it))
        } else {
            dataList.add(CommonPayBinder.Pay(it))
        }
    }
}
