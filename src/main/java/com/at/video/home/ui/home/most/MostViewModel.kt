/*
 * Builds the item list for a video listing page from a paged film-list request and a page style,
 * and keeps it in MVI state. A HeaderData event must arrive first, because it sets the sort id,
 * the advert position type, the adverts and the style that later loads read. Initial load and
 * refresh go through initLoadData, which lays out the first page following the style's content
 * entries, while loadDataMore appends later pages. Both collect getMoviesMoreList, which advances
 * the shared mOffset and hasMore as it goes, so each request continues from where the last
 * successful one ended.
 */
package com.at.video.home.ui.home.most

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.at.common.mvi.BaseAndroidViewModel
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.home.entity.VideoBean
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

class MostViewModel @Inject constructor(
    application: Application
) : BaseAndroidViewModel<MostUiState, MostUiEvent, MostUiEffect>(application) {
    override fun providerInitialState() = MostUiState()

    /**
     * Page size sent as limit; each successful page moves mOffset forward by the number of items
     * actually returned, not by this value.
     */
    private val mLimit = 21
    /**
     * Sort key sent with every request; it is lateinit, so a load before HeaderData throws inside
     * the flow and ends in that load's catch branch.
     */
    private lateinit var mId: String
    private var mOffset = 0
    /**
     * Offset saved when a refresh starts, so a failed refresh can put paging back where it was.
     */
    private var mOffsetBeforeRefresh = 0
    var mType = "1003"

    var carouselAdv: List<AdvertisingBean>? = null
    var bannerAdv: List<AdvertisingBean>? = null
    var style: HomeStyle? = null

    /**
     * Set by getMoviesMoreList after each response and passed on through LoadMoreSuccess.
     */
    var hasMore = false


    override fun handleEvent(event: MostUiEvent) {
        when (event) {
            is MostUiEvent.InitLoadData -> {
                initLoadData()
            }
            is MostUiEvent.HeaderData -> {
                mId = event.id
                // The advert position type given to DataUtils.filterAdvPosition is "1002" for the
                // "popularity" id and "1003" for any other id.
                mType = if ("popularity" == mId) "1002" else "1003"
                carouselAdv = event.carouselAdv
                bannerAdv = event.bannerAdv
                style = event.style
            }
            is MostUiEvent.LoadDataMore -> {
                loadDataMore()
            }
            is MostUiEvent.RefreshData -> {
                // Offset resets to 0 so the refresh fetches the first page again.
                mOffsetBeforeRefresh = mOffset
                mOffset = 0
                initLoadData(true)
            }
        }
    }

    /**
     * 刷新、初始化数据
     */
    private fun initLoadData(isRefresh: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            // Declared outside the flow so the catch branch can publish its placeholder through
            // the same list.
            val list = ArrayList<Any>()
            val functionInfo = FunctionBinder.FunctionInfo(arrayListOf())
            getMoviesMoreList().onStart {
                // A first load shows page loading; a refresh shows the refresh indicator and
                // resets load-more to idle.
                if (!isRefresh) {
                    setState { copy(pageStatus = PageStatus.Loading) }
                } else {
                    setState { copy(refreshStatus = RefreshStatus.RefreshLoading, loadMoreStatus = LoadMoreStatus.LoadMoreIdle) }
                }
            }.catch { e ->
                if (isRefresh) {
                    mOffset = mOffsetBeforeRefresh
                    setState { copy(refreshStatus = RefreshStatus.RefreshFail(Throwable("刷新失败"))) }
                } else {
                    // An exception whose message is "502" shows the no-data text, any other the
                    // server-error text; either way the page counts as loaded and load-more
                    // reports no further data.
                    if (e.message == "502") {
                        list.add(NoDataBinder.Data("暂无数据"))
                    } else {
                        list.add(NoDataBinder.Data("服务器异常"))
                    }
                    setState { copy(pageStatus = PageStatus.Success, loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(false), data = list) }
                }
            }.collect {
                val fixedDatas = ArrayList<Any>()
                val moreDatas = ArrayList<Any>()
                // 固定布局之后剩余的数据
                var fixedList = emptyList<VideoBean>()
                // Items are appended in the order of the style's content entries, and entries with
                // a null type are skipped; without a style only the no-data placeholder can be
                // added.
                style?.let { homeStyle ->
                    homeStyle.content?.let { content ->
                        for (item in content) {
                            when (item!!.type ?: continue) {
                                // 导航
                                "quickEntry" -> {
                                    if (StyleUtils.homeMenuEnable) list.add(functionInfo)
                                }
                                // 轮播
                                "swiperAdv" -> {
                                    val filterAdv = carouselAdv?.let { adv -> DataUtils.filterAdvPosition(adv, mType) }
                                    filterAdv?.let { banners ->
                                        list.add(BannerBinder.BannerInfo(banners))
                                    }
                                }
                                // 底部广告
                                "bannerAdv" -> {
                                    val filterAdv = bannerAdv?.let { adv -> DataUtils.filterAdvPosition(adv, mType) }
                                    filterAdv?.let { ads ->
                                        val bindings = ArrayList<Any>()
                                        for (bean in ads) {
                                            // Elvis binds tighter than !=, so a null image_type
                                            // counts as 1: only type 3 becomes a text ad, every
                                            // other value an image ad.
                                            if (bean.image_type?:1 != 3) bindings.add(AdImageBinder.Data(bean))
                                            else bindings.add(AdTextBinder.Data(bean))
                                        }
                                        list.addAll(bindings)
                                    }
                                }
                                // 取固定布局
                                "fixed" -> {
                                    val layout = item.config?.layout?.style?:1
                                    // If the grid count for the layout were 4, a page of 21 videos
                                    // puts the first 4 in the grid and leaves 17 in fixedList; a
                                    // page of 3 leaves fixedList empty, so fixedPosition drops to
                                    // 3 and all three go in the grid.
                                    var fixedPosition = StyleUtils.getGridCountByType(layout)

                                    // An empty page skips the fixed section; the no-data
                                    // placeholder is added after the loop.
                                    if (it.isNullOrEmpty()) continue
                                    if (it.size >= fixedPosition) fixedList = it.subList(fixedPosition, it.size).toMutableList()

                                    if (fixedList.count() <= 0) fixedPosition = it.count()
                                    for (index in 0 until fixedPosition) {
                                        val videoBean = it[index]
                                        addDataByCoin(fixedDatas, videoBean)
                                    }
                                    list.add(VideoListBinder.Data(fixedDatas, layout, false))
                                }
                                "more" -> {
                                    val layout = item.config?.layout?.style?:1
                                    var morePosition = StyleUtils.getGridCountByType(layout)
                                    // This section only uses what the fixed section left over, so
                                    // it adds nothing unless a fixed entry comes before it in the
                                    // style content.
                                    if (fixedList.count() > 0) {
                                        // Layout 1 splits the leftovers the way the fixed section
                                        // does: the first grid-count items go into a more list and
                                        // the rest are appended as plain VideoBean items, like
                                        // pages from loadDataMore. Other layouts append all
                                        // leftovers plainly.
                                        if (layout == 1) {
                                            var moreList = emptyList<VideoBean>()
                                            if (fixedList.size >= morePosition) moreList = fixedList.subList(morePosition, fixedList.size)
                                            if (moreList.count() <= 0) morePosition = fixedList.count()
                                            for (index in 0..morePosition - 1) {
                                                val videoBean = fixedList[index]
                                                addMoreDataByCoin(moreDatas, videoBean)
                                            }
                                            list.add(VideoMoreListBinder.Data(moreDatas, layout, isMore = true))
                                            if (moreList.count() > 0) list.addAll(moreList)
                                        } else {
                                            list.addAll(fixedList)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                if (it.isNullOrEmpty()) list.add(NoDataBinder.Data("暂无数据"))
                // A first load finishes the page status; a refresh finishes the refresh status.
                // Both replace data with the new list and pass on hasMore.
                if (!isRefresh){
                    setState { copy(pageStatus = PageStatus.Success, loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(hasMore), data = list) }
                }else {
                    setState { copy(refreshStatus = RefreshStatus.RefreshSuccess, loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(hasMore), data = list) }
                }
            }
        }
    }

    fun addDataByCoin(datas:MutableList<Any>, item: VideoBean) {
        // A price_type of 1 means free; any other value, including null, gets the paid binder.
        if (item.price_type?.toInt() == 1) {
            datas.add(CommonFreeBinder.Free(item))
        } else {
            datas.add(CommonPayBinder.Pay(item))
        }
    }

    /**
     * Same free or paid split as addDataByCoin, but with the binders used in the more section.
     */
    fun addMoreDataByCoin(datas:MutableList<Any>, item: VideoBean) {
        if (item.price_type?.toInt() == 1) {
            datas.add(MoreFreeBinder.Free(item))
        } else {
            datas.add(MorePayBinder.Pay(item))
        }
    }

    private fun loadDataMore() {
        // Runs on viewModelScope's default dispatcher, unlike initLoadData, yet shares mOffset and
        // hasMore with it through getMoviesMoreList.
        viewModelScope.launch {
            getMoviesMoreList()
                .onStart {
                    setState { copy(loadMoreStatus = LoadMoreStatus.LoadMoreLoading) }
                }.catch { e ->
                    setState { copy(loadMoreStatus = LoadMoreStatus.LoadMoreFail(e)) }
                }.collect {
                    // An empty page stops paging and leaves data unchanged.
                    if (it.isNullOrEmpty()) {
                        setState { copy(loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(false)) }
                    } else {
                        // New videos are appended as plain VideoBean items after the existing
                        // data.
                        setState { copy(data = data + it, loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(hasMore)) }
                    }
                }
        }
    }



    /**
     * Emits one page, or null when the page is empty.
     */
    private fun getMoviesMoreList(): Flow<List<VideoBean>?> = flow {
        val requestParams: MutableMap<String, Any> = LinkedHashMap()
        requestParams["offset"] = mOffset
        requestParams["limit"] = mLimit
        requestParams["sort"] = mId
        val apiService = ApiFactory.getInstance().create(ApiService::class.java)
        val response = apiService.getFilmList(requestParams)
        // 502 表示无数据，不作为错误抛出
        if (!response.success() && response.code != 502) {
            // Any other failure becomes an Error whose message is the response code, which reaches
            // the callers' catch branches.
            throw Error(response.code.toString())
        }
        val list = response.list
        if (list.isNullOrEmpty()) {
            hasMore = false
            emit(null)
        } else {
            // With total 50 and pages of 21: after the first page the offset is 21 and 50 > 21, so
            // more remain. After a third page of 8 the offset is 50 and hasMore turns false. total
            // must be non-null here, or the !! throws into the caller's catch.
            hasMore = response.total!!.toInt() > mOffset + list.size
            mOffset += list.size
            emit(response.list)
        }
    }
}
