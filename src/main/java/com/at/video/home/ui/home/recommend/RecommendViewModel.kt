/*
 * Builds and updates the recommend page as one flat list of binder data items, using a ViewModel
 * on an MVI base that takes UI events and publishes state and one-off effects. A HeaderData event
 * stores the ads and the HomeStyle. Load and refresh events then fetch a single recommend response
 * and turn it into sections, in the order given by style.content, and publish them with setState.
 * Because of that, HeaderData has to arrive before InitLoadData; if it does not, style is null,
 * every limit falls back to the default and no sections are built. A Switch event fetches a random
 * batch for one video section and sends it back as an effect together with that section's list
 * position. changeLoadData and change page footer data in groups of six and splice a footer item
 * into the current list.
 */
package com.at.video.home.ui.home.recommend

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.at.common.mvi.BaseAndroidViewModel
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.home.entity.CategoryInfo
import com.at.video.home.entity.VideoBean
import com.at.video.home.http.ApiService
import com.at.video.home.ui.home.binder.CommonFreeBinder
import com.at.video.home.ui.home.binder.CommonPayBinder
import com.at.video.home.ui.home.binder.FunctionBinder
import com.at.video.home.ui.home.binder.VideoDataBinder
import com.at.video.home.ui.home.recommend.binder.FooterBinder
import com.altemex.network.ApiFactory
import com.video.module_widget.binder.AdImageBinder
import com.video.module_widget.binder.AdTextBinder
import com.video.module_widget.binder.BannerBinder
import com.video.module_widget.binder.NoDataBinder
import com.video.module_widget.entity.AdvertisingBean
import com.video.module_widget.entity.AdvertisingInfo
import com.video.module_widget.entity.Content
import com.video.module_widget.entity.HomeStyle
import com.video.module_widget.utils.DataUtils
import com.video.module_widget.utils.StyleUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The three type arguments fix the state, event and effect types that setState, setEffect and
 * handleEvent work with.
 */
class RecommendViewModel @Inject constructor(
    application: Application,
) : BaseAndroidViewModel<RecommendUiState, RecommendUiEvent, RecommendUiEffect>(
    application
) {
    //data
    private var mId: String? = null
    /**
     * Stored by the HeaderData event and read when the "swiperAdv" section is built.
     */
    var carouselAdv: List<AdvertisingBean>? = null
    /**
     * Stored by the HeaderData event and read when the "bannerAdv" section is built.
     */
    var bannerAdv: List<AdvertisingBean>? = null
    /**
     * Page layout description: getLimit reads it for request sizes, and initLoadData reads its
     * content to choose and order sections.
     */
    var style: HomeStyle? = null

    /**
     * The base class starts the state flow from this default RecommendUiState.
     */
    override fun providerInitialState(): RecommendUiState {
        return RecommendUiState()
    }

    /**
     * The only entry point for UI intents; each branch either stores data or starts a coroutine,
     * so the method returns at once.
     */
    override fun handleEvent(event: RecommendUiEvent) {
        when (event) {
            is RecommendUiEvent.HeaderData -> {
                // Only stores values and makes no request, so the view has to send a load event
                // afterwards for them to take effect.
                mId = event.id
                carouselAdv = event.carouselAdv
                bannerAdv = event.bannerAdv
                style = event.style
            }

            is RecommendUiEvent.InitLoadData -> {
                initLoadData()
            }

            is RecommendUiEvent.RefreshData -> {
                initLoadData(isRefresh = true)
            }

            is RecommendUiEvent.LoadDataMore -> {
            }

            is RecommendUiEvent.Switch -> {
                getChangeData(data = event.data, position = event.position)
            }
        }
    }

    /**
     * Finds how many items to request for one section key.
     */
    fun getLimit(key: String): Int {
        // Fallback used when there is no style or no content style for the key; for example,
        // getLimit("album") with style null returns 12.
        var limit = 12
        if (style != null) {
            var homeContentStyle = StyleUtils.getHomeContentStyle(style!!, key)
            if (homeContentStyle != null) {
                // This local shadows the style field. A missing layout style counts as 1 before it
                // is mapped to a grid count.
                var style = homeContentStyle.config?.layout?.style ?: 1
                limit = StyleUtils.getGridCountByType(style)
            }
        }
        return limit
    }

    /**
     * Runs the whole load on Dispatchers.IO, so each setState here is called from a background
     * thread.
     */
    private fun initLoadData(isRefresh: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            // Loading
            if (isRefresh) {
                // A refresh leaves pageStatus alone, so content already on screen stays visible
                // while it runs.
                setState {
                    copy(
                        refreshStatus = RefreshStatus.RefreshLoading,
                        loadMoreStatus = LoadMoreStatus.LoadMoreIdle
                    )
                }
            } else {
                setState { copy(pageStatus = PageStatus.Loading) }
            }
            // Each section limit comes from the style, which makes the server return just as many
            // items as the layout's grid shows.
            val params = mutableMapOf<String, Any>()
            params["latest_limit"] = getLimit("newest")
            params["hot_limit"] = getLimit("hottest")
            params["category_video_limit"] = getLimit("category")
            params["album_video_limit"] = getLimit("album")
            val apiService = ApiFactory.instance.create(ApiService::class.java)
            val bean = apiService.recommend(params)
            val datas = arrayListOf<Any>()
            when {
                // Code 502 takes the same path as success: sections are still built from whatever
                // lists came back, and a no-data item is appended after them.
                bean.success() || bean.code == 502 -> {
                    val functionInfos = mutableListOf<AdvertisingInfo>()
                    val functionBinderData = FunctionBinder.FunctionInfo(functionInfos)
                    // Walking style.content keeps the output order equal to the configured section
                    // order; types not listed here add nothing.
                    val list = style?.content ?: emptyList()
                    for (item in list) {
                        // A content entry whose type is null is skipped and does not end the loop.
                        when (item!!.type ?: continue) {
                            "bannerAdv" -> {
                                // Ads are filtered by position before use. Each remaining ad
                                // becomes its own list item: a text binder when image_type is 3,
                                // otherwise an image binder.
                                val advList = bannerAdv?.let {
                                    DataUtils.filterAdvPosition(
                                        it,
                                        "1001"
                                    )
                                }
                                if (advList != null) {
                                    val advDatas = arrayListOf<Any>()
                                    for (bean in advList) {
                                        if (bean.image_type != null && bean.image_type == 3) {
                                            advDatas.add(AdTextBinder.Data(bean))
                                        } else {
                                            advDatas.add(AdImageBinder.Data(bean))
                                        }
                                    }
                                    datas.addAll(advDatas)
                                }
                            }

                            "swiperAdv" -> {
                                // Unlike bannerAdv, every filtered carousel ad goes into a single
                                // BannerBinder item.
                                val advList = carouselAdv?.let {
                                    DataUtils.filterAdvPosition(
                                        it,
                                        "1001"
                                    )
                                }
                                if (advList != null) {
                                    datas.add(BannerBinder.BannerInfo(advList))
                                }
                            }

                            "quickEntry" -> {
                                // The quick-entry item appears only while
                                // StyleUtils.homeMenuEnable is set.
                                if (StyleUtils.homeMenuEnable) {
                                    datas.add(functionBinderData)
                                }
                            }

                            "newest" -> {
                                // The layout style (1 when missing) becomes the section's type,
                                // and getChangeData later turns that type into a request limit.
                                val style = item.config?.layout?.style
                                bean.latest_list?.list?.let {
                                    // The id passed here ("created_at", and "popularity" for
                                    // hottest) is later sent as the "sort" value when dataType is
                                    // 1 or 2.
                                    addCategoryByLimit(
                                        datas,
                                        "最近更新",
                                        it,
                                        type = style ?: 1,
                                        "created_at",
                                        dataType = 1,
                                        item
                                    )
                                }
                            }

                            "hottest" -> {
                                val style = item.config?.layout?.style
                                bean.hot_list?.list?.let {
                                    addCategoryByLimit(
                                        datas,
                                        "重磅最热",
                                        it,
                                        type = style ?: 1,
                                        id = "popularity",
                                        dataType = 2,
                                        item
                                    )
                                }
                            }

                            "category" -> {
                                val style = item.config?.layout?.style
                                // Each category with a non-empty list gives its own section; its
                                // id is later sent as category_id, because dataType is 3.
                                bean.category_list?.forEach {
                                    it.list?.list?.let { it1 ->
                                        if (it1.isNotEmpty()) {
                                            addCategoryByLimit(
                                                datas,
                                                it.category?.name!!,
                                                it1,
                                                type = style ?: 1,
                                                it.category?.id!!,
                                                dataType = 3,
                                                item
                                            )
                                        }
                                    }
                                }
                            }

                            "album" -> {
                                val style = item.config?.layout?.style
                                // Each album with a non-empty list gives its own section; dataType
                                // 4 makes getChangeData send its id as album_id.
                                bean.album_list?.forEach {
                                    it.list?.list?.let { it1 ->
                                        if (it1.isNotEmpty()) {
                                            addCategoryByLimit(
                                                datas,
                                                it.album?.name!!,
                                                it1,
                                                type = style ?: 1,
                                                it.album?.id!!,
                                                dataType = 4,
                                                item
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    //无数据
                    if (bean.code == 502) {
                        datas.add(NoDataBinder.Data("暂无数据"))
                    }
                    // Both paths report hasMore = false, so the list never asks for a next page.
                    if (isRefresh) {
                        setState {
                            copy(
                                refreshStatus = RefreshStatus.RefreshSuccess,
                                loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(hasMore = false),
                                data = datas
                            )
                        }
                    } else {
                        setState {
                            copy(
                                pageStatus = PageStatus.Success,
                                loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(hasMore = false),
                                data = datas
                            )
                        }
                    }
                }

                else -> {
                    // A failed refresh only sets RefreshFail and keeps the current data. A failed
                    // first load instead shows a no-data item with the server message and still
                    // sets PageStatus.Success.
                    if (isRefresh) {
                        setState { copy(refreshStatus = RefreshStatus.RefreshFail(Error(bean.message))) }
                    } else {
                        if (bean.code == 502) {
                            datas.add(NoDataBinder.Data("暂无数据"))
                        } else {
                            datas.add(NoDataBinder.Data(bean.message!!))
                        }
                        setState {
                            copy(
                                pageStatus = PageStatus.Success,
                                loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(hasMore = false),
                                data = datas
                            )
                        }
                    }
                }
            }

        }
    }

    /**
     * Wraps each video as a free binder when its price_type converts to 1, and as a pay binder
     * otherwise. All of them are then appended as one VideoDataBinder.Data section starting at
     * curPos 0. An empty list appends nothing.
     */
    fun addCategoryByLimit(
        datas: MutableList<Any>,
        name: String,
        categories: List<VideoBean>,
        type: Int,
        id: String? = null,
        dataType: Int,
        style: Content?,
    ) {
        if (categories.isNotEmpty()) {
            val infos = arrayListOf<Any>()
            for (item in categories) {
                if (item.price_type != null && item.price_type!!.toInt() == 1) {
                    infos.add(CommonFreeBinder.Free(item))
                } else {
                    infos.add(CommonPayBinder.Pay(item))
                }
            }
            datas.add(
                VideoDataBinder.Data(
                    infos,
                    name,
                    type = type,
                    id = id,
                    curPos = 0,
                    style = style,
                    dataType = dataType
                )
            )
        }
    }

    @Synchronized
    private fun getChangeData(data: VideoDataBinder.Data, position: Int) {
        // Uses viewModelScope's default dispatcher, which is the main thread, and not IO as
        // initLoadData does.
        viewModelScope.launch {
            val params = mutableMapOf<String, Any>()
            params.put("order", "random")
            // The same grid-count mapping as getLimit, so a new batch has as many items as the
            // section it replaces; type 1 gives the same count as a default section.
            params.put("limit", StyleUtils.getGridCountByType(data.type))
            // dataType 1 and 2 send the stored sort key as "sort", 3 sends a category id, and any
            // other value is treated as an album id.
            when (data.dataType) {
                1, 2 -> {
                    params.put("sort", data.id.toString())
                }

                3 -> params.put("category_id", data.id.toString())
                else -> params.put("album_id", data.id.toString())
            }
            val apiService = ApiFactory.instance.create(ApiService::class.java)
            val bean = apiService.getFilmList(params)
            // The result is sent as an effect, not as state, so the view replaces the item at
            // position itself; state.value.data is left unchanged.
            if (bean.success() && !bean.list.isNullOrEmpty()) {
                val list = bean.list
                val infos = arrayListOf<Any>()
                list!!.forEach {
                    if (it.price_type != null && it.price_type!!.toInt() == 1) {
                        infos.add(CommonFreeBinder.Free(it))
                    } else {
                        infos.add(CommonPayBinder.Pay(it))
                    }
                }
                setEffect {
                    RecommendUiEffect.ChangeDataEffect(
                        VideoDataBinder.Data(
                            infos,
                            data.title,
                            data.type,
                            data.id,
                            data.curPos,
                            data.dataType
                        ), position
                    )
                }
            } else {
                // An empty list or a failed response both lead to this one message effect.
                setEffect { RecommendUiEffect.NoChangeDataEffect("没有更多数据啦!") }
            }
        }
    }

    /**
     * Asks for 18 items starting at offset and sorted in descending order. The type chooses the
     * sort key and, for 2 or 3, adds a category or album filter. A null id returns before any
     * request.
     */
    @Synchronized
    private suspend fun changeLoadData(
        data: FooterBinder.Data,
        currentIndex: Int,
        offset: Int,
        type: Int,
        prevIndex: Int,
        position: Int,
        id: Int?,
    ) {
        id ?: return
        val params = mutableMapOf<String, Any>()
        params["limit"] = 18
        params["offset"] = offset
        params["order"] = "desc"
        when (type) {
            0 -> params["sort"] = "updateDate"
            1 -> params["sort"] = "heat"
            2 -> {
                params["sort"] = "updateDate"
                params["categoryId"] = id
            }

            3 -> {
                params["sort"] = "updateDate"
                params["albumId"] = id
            }
        }
        val apiService = ApiFactory.instance.create(ApiService::class.java)
        val bean = apiService.getChange(params)
        if (bean.success() && !bean?.data.isNullOrEmpty()) {
            // Keeps the footer's existing pages and appends the new items in pages of six. For
            // example, 14 new items give count 2, so pages [0,6) and [6,12), plus a remainder page
            // [12,14).
            val datas = bean.data as List<CategoryInfo>
            val list = arrayListOf<List<CategoryInfo>>()
            //添加自身数据
            list.addAll(data.data)
            // split the new items into pages of six
            var count = datas.size / 6
            for (index in 0 until count) {
                list.add(datas.subList(6 * index, 6 * index + 6))
            }
            if (count * 6 < datas.size) {
                list.add(datas.subList(6 * count, datas.size))
            }
            // The new offset adds the received count, so with offset 18 and 14 items the next
            // request starts at 32.
            change(
                list,
                currentIndex,
                prevPosition = prevIndex,
                position = position,
                type,
                datas.size + offset,
                id
            )
        } else {
            // On failure the footer keeps its pages, goes back to page 0 and keeps its offset.
            change(
                data.data,
                0,
                prevPosition = prevIndex,
                position = position,
                type,
                offset = offset,
                id
            )
        }
    }

    /**
     * Rebuilds the list as: the items before position - prevPosition, then one footer, then the
     * items after position. For example, position 10, prevPosition 3 and 15 items give items 0–6,
     * the footer, and items 11–14, so items 7–10 collapse into the footer.
     */
    @Synchronized
    private fun change(
        categories: List<List<CategoryInfo>>,
        currentIndex: Int,
        prevPosition: Int,
        position: Int,
        type: Int,
        offset: Int,
        id: Int?,
    ) {
        // Reads the current state directly; the splice assumes position still points at the same
        // item as when the request started.
        val datas = state.value.data
        //组装数据
        val temp = arrayListOf<Any>()
        // position - prevPosition has to lie between 0 and the list size, or subList throws.
        temp.addAll(datas.subList(0, position - prevPosition))
        // currentIndex must be a valid page index, or get throws.
        val list = categories.get(currentIndex)
        for (item in list) {
        }

        // The footer carries all pages, the current index, the offset, the type and the id, so the
        // next page request can resume from it.
        temp.add(FooterBinder.Data(categories, currentIndex, offset, type, id))
        //更新数据
        if (position + 1 < datas.size) {
            temp.addAll(datas.subList(position + 1, datas.size))
        }

        setState { copy(data = temp) }
    }
}
