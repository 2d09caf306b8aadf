/*
 * Loads a paged picture list for a "more" screen and turns it into a mixed row list of gap lines,
 * cached adverts, a carousel and free or paid picture items. Events arrive in handleEvent:
 * SetParameter stores the query text and re-sends InitLoadData, while RefreshData and LoadDataMore
 * drive paging. Both load paths collect the same cold flow from getList on the IO dispatcher,
 * which reads mOffset and param when collected and sets hasMore before emitting. Initial loads
 * rebuild the whole row list from style, so InitStyle must arrive before a load result is
 * collected, while load-more only appends items.
 */
package com.at.video.atlas.ui.more

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.at.common.global.CacheHelper
import com.at.common.mvi.BaseAndroidViewModel
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.atlas.http.ApiService
import com.at.video.atlas.ui.atlas.binder.AtlasFreeBinder
import com.at.video.atlas.ui.atlas.binder.AtlasPayBinder
import com.altemex.network.ApiFactory
import com.video.module_widget.binder.AdImageBinder
import com.video.module_widget.binder.AdTextBinder
import com.video.module_widget.binder.BannerBinder
import com.video.module_widget.binder.GapLineBinder
import com.video.module_widget.entity.AdvertisingBean
import com.video.module_widget.entity.HomeStyle
import com.video.module_widget.utils.DataUtils
import com.video.module_widget.utils.JsonUtils
import com.video.module_widget.utils.StyleUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class AtlasMoreViewModel(application: Application) :
    BaseAndroidViewModel<MoreUiState, MoreUiEvent, MoreUiEffect>(application) {
    /**
     * Layout description read by initLoadData; its content entries decide which sections are built
     * and in what order. While it is null, no section is built.
     */
    var style: HomeStyle? = null
    /**
     * Query text set by SetParameter; getList picks the filter and sort by looking for keywords in
     * it.
     */
    private var param = ""

    //分页参数
    private var mOffset = 0
    /**
     * Page size actually sent to the server; loadDataMore advances the offset by the same
     * amount.
     */
    private var mLimit = 9
    /**
     * Written by getList just before it emits and read by the collectors afterwards, so they see
     * the value for the page just fetched.
     */
    var hasMore = false

    override fun handleEvent(event: MoreUiEvent) {
        when (event) {
            is MoreUiEvent.SetParameter -> {
                param = event.param
                // The first load is sent as an event only after param has been stored, so its
                // request already uses the new text.
                sendEvent(MoreUiEvent.InitLoadData)
            }

            is MoreUiEvent.InitLoadData -> initLoadData()
            is MoreUiEvent.RefreshData -> initLoadData(true)
            is MoreUiEvent.LoadDataMore -> loadDataMore()
            is MoreUiEvent.InitStyle -> style = event.style
        }
    }

    private fun getLimit() = (style?.let {
        StyleUtils.getHomeContentStyle(it, "result")?.config?.layout?.limit
    } ?: 9)

    private fun loadDataMore() {
        // The offset grows before the request and is rolled back on failure, so a retry after
        // LoadMoreFail asks for the same page again.
        mOffset += mLimit
        viewModelScope.launch(Dispatchers.IO) {
            // The flow body reads mOffset only when it is collected here, so the increment above
            // is already in the request.
            getList().onStart {
                setState { copy(loadMoreStatus = LoadMoreStatus.LoadMoreIdle) }
            }.catch {
                mOffset -= mLimit
                setState { copy(loadMoreStatus = LoadMoreStatus.LoadMoreFail(it)) }

            }.collect {
                // An empty page ends paging and leaves the rows already shown untouched.
                if (it.isNullOrEmpty()) {
                    setState { copy(loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(false)) }
                } else {
                    // Appends to a copy of the current rows, so the list held by the previous
                    // state is not changed.
                    setState {
                        copy(
                            loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(hasMore),
                            data = data.toMutableList().apply { addAll(it) }
                        )
                    }

                }


            }

        }
    }


    //初始化页面数据
    private fun initLoadData(isRefresh: Boolean = false) {
        // Refresh and first load reset mOffset, so after load-more calls they fetch from zero.
        mOffset = 0
        viewModelScope.launch(Dispatchers.IO) {
            getList().onStart {
                // A refresh keeps the page visible and only shows the pull indicator and resets
                // load-more, while a first load switches the whole page to Loading.
                if (isRefresh) {
                    setState {
                        copy(
                            refreshStatus = RefreshStatus.RefreshLoading,
                            loadMoreStatus = LoadMoreStatus.LoadMoreIdle
                        )
                    }
                } else {
                    setState { copy(pageStatus = PageStatus.Loading) }
                }
            }.catch {
                // On failure the page shows the error in both modes; the refresh indicator fails
                // only when a refresh started the load.
                setState {
                    copy(
                        pageStatus = PageStatus.Error(it),
                        refreshStatus = if (isRefresh) RefreshStatus.RefreshFail(it) else RefreshStatus.RefreshIdle
                    )
                }
            }.collect { data ->
                if (data.isNullOrEmpty()) {
                    // With no items at all the empty page is shown and section building is
                    // skipped.
                    setState {
                        copy(
                            pageStatus = PageStatus.Empty,
                            refreshStatus = if (isRefresh) RefreshStatus.RefreshSuccess else RefreshStatus.RefreshIdle
                        )
                    }
                    return@collect
                }
                val list = mutableListOf<Any>()

                // Rows follow the order of style.content; fetched items are placed only where an
                // atlasGrid entry sits, and unknown types add nothing.
                style?.content?.forEach {
                    when (it.type) {
                        "bannerAdv" -> {
                            // An empty cache value becomes the JSON literal null before parsing; a
                            // null result skips this section through the ?. chain.
                            val advListString =
                                CacheHelper.getInstance().getString("bannerAdv", "").ifEmpty { "null" }
                            val bannerAdvList = JsonUtils.fromJson<List<AdvertisingBean>>(advListString)
                            val bannerList =
                                bannerAdvList?.let { advList -> DataUtils.filterAdvPosition(advList, "1010") }
                            val newList = mutableListOf<Any>()
                            // Each advert gets its own gap line before it; image_type 3 is shown
                            // as a text advert, and any other value as an image advert.
                            bannerList?.forEach { bean ->
                                newList.add(GapLineBinder.Data(""))
                                when (bean.image_type) {
                                    3 -> {
                                        newList.add(AdTextBinder.Data(bean))
                                    }

                                    else -> {
                                        newList.add(AdImageBinder.Data(bean))
                                    }
                                }
                            }
                            list.addAll(newList)

                        }

                        "atlasGrid" -> {
                            list.add(GapLineBinder.Data(""))
                            list.addAll(data)
                        }

                        "swiperAdv" -> {
                            val advListString =
                                CacheHelper.getInstance().getString("carouselAdv", "").ifEmpty { "null" }
                            val carouselAdvList = JsonUtils.fromJson<List<AdvertisingBean>>(advListString)
                            val cList =
                                carouselAdvList?.let { advList -> DataUtils.filterAdvPosition(advList, "1010") }
                            // A non-null list, even an empty one, adds one gap and a single
                            // carousel row holding all filtered adverts.
                            cList?.apply {
                                list.add(GapLineBinder.Data(""))
                                list.add(BannerBinder.BannerInfo(this))
                            }
                        }
                    }
                }

                setState {
                    copy(
                        pageStatus = PageStatus.Success,
                        refreshStatus = if (isRefresh) RefreshStatus.RefreshSuccess else RefreshStatus.RefreshIdle,
                        loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(hasMore),
                        data = list
                    )
                }
            }


        }
    }

    /**
     * 通用加载图集数据
     */
    private fun getList() = flow {
        // Request body holds offset and page size plus a filter and sort chosen from param: the
        // first keyword also limits results to price_type 1, the second sorts by popularity, and
        // anything else sorts by updated_at.
        val map = mutableMapOf<String, Any>()
        map["offset"] = mOffset
        map["limit"] = mLimit
        when {
            param.contains("免费") -> {
                map["price_type"] = 1
                map["sort"] = "updated_at"
            }

            param.contains("热门") -> {
                map["sort"] = "popularity"
            }

            else -> {
                map["sort"] = "updated_at"
            }
        }

        val api = ApiFactory.getInstance().create(ApiService::class.java)
        val response = api.getPictureList(map)
        // A failed response throws here, and the catch blocks of both load paths turn it into
        // error states.
        if (!response.success()) throw Error(response.msg())
        val list = response.list
        if (list.isNullOrEmpty()) {
            hasMore = false
            emit(null)
            return@flow
        }
        val result = mutableListOf<Any>()
        // Compares the server total with the items seen so far: total 25, offset 9 and 9 items
        // gives 25 > 18, so true; offset 18 with 7 items gives 25 > 25, so false.
        hasMore = response.total!!.toInt() > (mOffset + list.size)
        list.forEach {
            // Items with price_type 1 use the free binder; any other value uses the paid binder.
            if (it.price_type == 1) result.add(AtlasFreeBinder.Free(it))
            else
                result.add(AtlasPayBinder.Pay(it))
        }
        emit(result)

    }

    /**
     * Starting state before any event; its defaults come from MoreUiState.
     */
    override fun providerInitialState() = MoreUiState()
}
