/*
 * AlbumViewModel loads one album's videos page by page and turns them into a mixed list of ads,
 * banners, a quick-entry menu and video items, ordered by a style configuration. A HeaderData
 * event must come first, since it sets the album id, ads and style that every load reads.
 * InitLoadData and RefreshData rebuild the whole list, while LoadDataMore appends raw items to it.
 * All three go through getMoviesMoreList, which advances the shared mOffset and sets hasMore
 * before emitting, so collectors read a hasMore that matches the page just received.
 */
package com.at.video.home.ui.home.album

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

class AlbumViewModel @Inject constructor(application: Application) :
    BaseAndroidViewModel<AlbumUiState, AlbumUiEvent, AlbumUiEffect>(application) {
    override fun providerInitialState(): AlbumUiState = AlbumUiState()

    /**
     * lateinit, so any load that runs before HeaderData throws
     * UninitializedPropertyAccessException when getMoviesMoreList reads it.
     */
    private lateinit var mId: String
    /**
     * Offset of the next page, advanced by the number of items each successful request returns.
     */
    private var mOffset = 0
    /**
     * Offset saved before a refresh, so a failed refresh can restore paging to where it was.
     */
    private var mRefreshOffset = 0
    private val mLimit = 21
    /**
     * Written by getMoviesMoreList before it emits, then copied into LoadMoreSuccess by the
     * collectors.
     */
    internal var hasMore = false
    internal var carouselAdv: List<AdvertisingBean>? = null
    internal var bannerAdv: List<AdvertisingBean>? = null
    internal var style: HomeStyle? = null

    override fun handleEvent(event: AlbumUiEvent) {
        when(event){
            is AlbumUiEvent.HeaderData->{
                mId = event.id
                carouselAdv = event.carouselAdv
                bannerAdv = event.bannerAdv
                style = event.style
            }
            is AlbumUiEvent.InitLoadData-> initLoadData()
            is AlbumUiEvent.RefreshData->{
                // A refresh restarts from offset zero and keeps the old offset for the catch block
                // in initLoadData to restore.
                mRefreshOffset = mOffset
                mOffset = 0
                initLoadData(true)
            }
            is AlbumUiEvent.LoadDataMore-> loadDataMore()
        }
    }

    /**
     * Makes one request and walks style.content in order, each entry appending its block to datas,
     * so screen order follows the style list. A "more" entry only shows items if a "fixed" entry
     * earlier in the list has filled list3.
     */
    private fun initLoadData(isRefresh: Boolean = false) {
        viewModelScope.launch (Dispatchers.IO){
            val datas = arrayListOf<Any>()
            // Added as-is, with an empty item list, for each "quickEntry" entry when the home menu
            // is enabled.
            val info: FunctionBinder.FunctionInfo = FunctionBinder.FunctionInfo(arrayListOf())
            getMoviesMoreList()
                .onStart {
                    if (!isRefresh) {
                        setState { copy(pageStatus = PageStatus.Loading) }
                    } else setState { copy(refreshStatus = RefreshStatus.RefreshLoading,
                        loadMoreStatus = LoadMoreStatus.LoadMoreIdle) }
                }
                .catch {
                    if (isRefresh) mOffset = mRefreshOffset
                    if (isRefresh) setState { copy(refreshStatus = RefreshStatus.RefreshFail(Throwable("刷新失败"))) }
                    else setState { copy(pageStatus = PageStatus.Error(it)) }
                }
                .collect { list ->
                    var list1 = arrayListOf<Any>()
                    var list2 = arrayListOf<Any>()
                    // items of the "fixed" block beyond its grid count, shown by the "more" block
                    var list3 = mutableListOf<VideoBean>()
                    // With a null style no blocks are built, so an empty page shows only the
                    // no-data placeholder.
                    style?.content?.forEach {
                        val type = it!!.type
                        type?.let { type_str ->
                            when (type_str) {
                                "bannerAdv" -> bannerAdv?.let { adv -> DataUtils.filterAdvPosition(adv, "1005") }?.forEach { advItem ->
                                    if (advItem.image_type == 3) {
                                        datas.add(AdTextBinder.Data(advItem))
                                    } else {
                                        datas.add(AdImageBinder.Data(advItem))
                                    }
                                }
                                "more" -> {
                                    // When the entry gives no layout style, style 1 is used.
                                    val moviesStyle: Int = it.config?.layout?.style ?: 1
                                    val limitCount = StyleUtils.getGridCountByType(moviesStyle)
                                    // Taking a grid count of 6 as an example, 15 leftover items
                                    // give a sublist of 9 and showCount 6. The first 6 are wrapped
                                    // in a VideoMoreListBinder and the other 9 are appended as
                                    // bare VideoBeans. With 4 leftovers the sublist is empty and
                                    // all 4 are wrapped. Styles other than 1 append every leftover
                                    // unwrapped.
                                    if (list3.size > 0) {
                                        if (moviesStyle == 1) {
                                            var sublist: List<VideoBean> = arrayListOf()
                                            if (list3.size >= limitCount) {
                                                sublist = list3.subList(limitCount, list3.size)
                                            }
                                            val showCount = if (sublist.size > 0) limitCount else list3.size
                                            for (i in 0 until showCount) {
                                                addMoreDataByCoin(list2, list3[i])
                                            }
                                            datas.add(VideoMoreListBinder.Data(list2, moviesStyle, true))
                                            if (sublist.size > 0) {
                                                datas.addAll(sublist)
                                            }
                                        } else {
                                            datas.addAll(list3)
                                        }
                                    }
                                }
                                "fixed" -> {
                                    val moviesStyle: Int? = it.config?.layout?.style
                                    val limitCount = StyleUtils.getGridCountByType(moviesStyle ?: 1)
                                    if (!list.isNullOrEmpty()) {
                                        // With a grid count of 6 and a 21-item page, list3 gets a
                                        // copy of items 6 to 20 and the grid shows items 0 to 5.
                                        // With 4 items, or exactly 6, list3 stays empty and the
                                        // grid shows the whole page.
                                        if (list.size >= limitCount) {
                                            list3 = list.subList(limitCount, list.size).toMutableList()
                                        }
                                        val showCount = if (list3.size > 0) limitCount else list.size
                                        for (i in 0 until showCount) {
                                            addDataByCoin(list1, list[i])
                                        }
                                        datas.add(VideoListBinder.Data(list1, moviesStyle ?: 1, false))
                                    }
                                }
                                "swiperAdv" -> {
                                    // Carousel ads pass through the same position filter and
                                    // become one BannerInfo. Nothing is added when carouselAdv is
                                    // null.
                                    carouselAdv?.let { adv -> DataUtils.filterAdvPosition(adv, "1005") }?.let { filterCarousel ->
                                        datas.add(BannerBinder.BannerInfo(filterCarousel))
                                    }
                                }
                                "quickEntry" -> if (StyleUtils.homeMenuEnable) datas.add(info)
                            }
                        }
                    }
                    // An empty or null page still keeps the style blocks built above and adds the
                    // placeholder after them.
                    if (list.isNullOrEmpty()) datas.add(NoDataBinder.Data("暂无数据"))
                    // Both paths replace data entirely. A first load reports through pageStatus
                    // and a refresh through refreshStatus.
                    if (!isRefresh) setState { copy(pageStatus = PageStatus.Success,
                        loadMoreStatus = LoadMoreStatus.LoadMoreSuccess( hasMore),
                        data = datas) }
                    else setState { copy(refreshStatus = RefreshStatus.RefreshSuccess,
                        loadMoreStatus = LoadMoreStatus.LoadMoreSuccess( hasMore),
                        data = datas) }
                }
        }

    }

    /**
     * price_type 1 gives a free item. Any other value, including a null price_type, gives a pay
     * item.
     */
    internal fun addDataByCoin(
        datas: MutableList<Any>,
        item: VideoBean
    ) {
        when (item.price_type?.toInt()) {
            1 -> datas.add(CommonFreeBinder.Free(item))
            else -> datas.add(CommonPayBinder.Pay(item))
        }
    }

    /**
     * Same price split as addDataByCoin, but with the binders used inside the "more" grid.
     */
    internal fun addMoreDataByCoin(
        datas: MutableList<Any>,
        item: VideoBean
    ) {
        when (item.price_type?.toInt()) {
            1 -> datas.add(MoreFreeBinder.Free(item))
            else -> datas.add(MorePayBinder.Pay(item))
        }
    }

    /**
     * Appends the next page as bare VideoBeans, not wrapped in binders. An empty page reports no
     * more data whatever hasMore holds.
     */
    private fun loadDataMore() {
        viewModelScope.launch {
            getMoviesMoreList()
                .onStart { setState { copy(loadMoreStatus = LoadMoreStatus.LoadMoreLoading) } }
                .catch { setState { copy(loadMoreStatus = LoadMoreStatus.LoadMoreFail(it)) } }
                .collect {
                    if (it.isNullOrEmpty()) setState { copy(loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(false)) }
                    else setState { copy(loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(hasMore),
                        data = this.data + it) }
                }
        }

    }

    /**
     * The request carries offset, limit and album_id. A response that is neither success nor code
     * 502 is thrown as an Error, which the callers' catch operators turn into a fail state.
     */
    private fun getMoviesMoreList(): Flow<List<VideoBean>?> = flow {
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["offset"] = mOffset
        map["limit"] = mLimit
        map["album_id"] = mId
        val resData: VideoList = ApiFactory.getInstance().create(ApiService::class.java).getFilmList(map)
        // a 502 code is not treated as an error
        if (resData.success() || resData.code == 502) {
            val moreList = resData.list
            if (moreList.isNullOrEmpty()) {
                hasMore = false
                emit(null)
            } else {
                // hasMore is computed before the offset advances. For example, with total 50,
                // offset 21 and 21 items returned, 50 > 42 is true and the offset becomes 42. A
                // next page of 8 gives 50 > 50, which is false, and the offset becomes 50. A null
                // total throws here and reaches the caller's catch.
                hasMore = resData.total!!.toInt() > mOffset + moreList.size
                mOffset += moreList.size
                emit(moreList)
            }
        } else throw Error(resData.msg())
    }
}
