/*
 * Builds the row list for the picture-album screen and reacts to the screen's events through the
 * MVI base class. `handleEvent` routes each event. `initLoadData` runs the one-shot `getPicData`
 * flow and turns the response into state: ad rows, section rows and category tiles, ordered by the
 * `style` set earlier. `switch` fetches a random replacement set for one section and sends it back
 * as an effect rather than as state. `changeData` is shared by both paths to wrap each
 * `PictureBean` as a free or paid row.
 */
package com.at.video.atlas.ui.atlas

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.at.common.global.CacheHelper
import com.at.common.mvi.BaseAndroidViewModel
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.atlas.R
import com.at.video.atlas.entity.AtlasTypeInfo
import com.at.video.atlas.entity.Category
import com.at.video.atlas.entity.PictureBean
import com.at.video.atlas.entity.RecommendBean
import com.at.video.atlas.http.ApiService
import com.at.video.atlas.ui.atlas.binder.AtlasFreeBinder
import com.at.video.atlas.ui.atlas.binder.AtlasListBinder
import com.at.video.atlas.ui.atlas.binder.AtlasListTypeBinder
import com.at.video.atlas.ui.atlas.binder.AtlasPayBinder
import com.altemex.network.ApiFactory
import com.squareup.moshi.Types
import com.video.module_widget.binder.AdImageBinder
import com.video.module_widget.binder.AdTextBinder
import com.video.module_widget.binder.BannerBinder
import com.video.module_widget.binder.GapLineBinder
import com.video.module_widget.binder.NoDataBinder
import com.video.module_widget.entity.AdvertisingBean
import com.video.module_widget.entity.HomeStyle
import com.video.module_widget.utils.DataUtils
import com.video.module_widget.utils.JsonUtils
import com.video.module_widget.utils.StyleUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * 图集
 */
class AtlasViewModel(application: Application) :
    BaseAndroidViewModel<AtlasUiState, AtlasUiEvent, AtlasUiEffect>(
        application
    ) {
    /**
     * Filled only by the InitStyle event and read when the load result is collected, so InitStyle
     * has to arrive before InitLoadData or RefreshData. While it is null, no ad, section or
     * category rows are built.
     */
    var style: HomeStyle? = null
    override fun providerInitialState(): AtlasUiState {
        return AtlasUiState()
    }

    /**
     * Both InitLoadData and RefreshData run the same loader. The flag only decides whether
     * pageStatus or refreshStatus tracks progress.
     */
    override fun handleEvent(event: AtlasUiEvent) {
        when (event) {
            is AtlasUiEvent.InitLoadData -> initLoadData()
            is AtlasUiEvent.RefreshData -> initLoadData(isRefresh = true)
            is AtlasUiEvent.LoadDataMore -> loadDataMore()
            is AtlasUiEvent.InitStyle -> style = event.style
            is AtlasUiEvent.Switch -> switch(event.data, event.position)
        }
    }

    /**
     * The lock covers only building and launching the coroutine. The request itself runs after
     * switch returns.
     */
    @Synchronized
    private fun switch(data: AtlasListBinder.Data, position: Int) {
        // The response goes out as a one-off effect carrying the row position, so the screen can
        // replace that single row without the whole data list being rebuilt.
        viewModelScope.launch {
            val params = mutableMapOf<String, Any>()
            params["order"] = "random"
            // The item count follows the section layout. For example, a type-1 section asks for 4
            // pictures and any other type asks for 6, the same counts initLoadData uses when it
            // first cuts the section.
            params["limit"] = if (data.type == 1) 4 else 6
            // The dataType values match what initLoadData stores: 1 for the free section and 2 for
            // the hot section. A switch on the free section therefore filters by price_type "1",
            // and a switch on the hot section sorts by popularity.
            when (data.dataType) {
                2 -> params["sort"] = "popularity"
                1 -> params["price_type"] = "1";
            }
            val result = try {
                ApiFactory.getInstance().create(ApiService::class.java).getPictureList(params)
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine stops when viewModelScope is cleared.
                // Any other failure only shows the no-more-data message.
                if (e is CancellationException) throw e
                setEffect { AtlasUiEffect.NoChangeDataEffect("没有更多数据啦!") }
                return@launch
            }
            // A failed response, a null list and an empty list all end in the same
            // NoChangeDataEffect, so the row stays as it was.
            if (result.success()) {
                val list = result.list
                if (!list.isNullOrEmpty()) {
                    val listData = arrayListOf<Any>()
                    for (item in list) {
                        changeData(listData, item)
                    }
                    // Type, title, titleStyle and dataType are copied from the old row, so a later
                    // switch on the same row builds the same request parameters.
                    setEffect {
                        AtlasUiEffect.ChangeDataEffect(
                            AtlasListBinder.Data(
                                listData, data.type, data.title, data.titleStyle, data.dataType
                            ), position
                        )
                    }
                } else {
                    setEffect { AtlasUiEffect.NoChangeDataEffect("没有更多数据啦!") }
                }
            } else {
                setEffect { AtlasUiEffect.NoChangeDataEffect("没有更多数据啦!") }
            }
        }
    }

    private fun initLoadData(isRefresh: Boolean = false) {
        viewModelScope.launch {
            // onStart runs before the request. A refresh also resets loadMoreStatus to idle, and a
            // first load shows the full-page loading state instead.
            getPicData().onStart {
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
            }.catch { e ->
                if (isRefresh) {
                    // catch only sees failures from upstream, meaning the request inside
                    // getPicData. A refresh failure leaves pageStatus alone and only marks the
                    // refresh as failed.
                    setState { copy(refreshStatus = RefreshStatus.RefreshFail(e)) }
                } else {
                    setState { copy(pageStatus = PageStatus.Error(e)) }
                }
            }.collect { item ->
                //广告列表
                if (item == null) {
                    val list = arrayListOf<Any>()
                    // Only the two ad types are handled in this branch, and they are added in the
                    // order the style content lists them.
                    style?.content?.forEach {
                        if (it.type == "swiperAdv") {
                            // An empty cached string is replaced by the JSON literal null, which
                            // parses to null, so no banner rows are added. Parsing an empty string
                            // directly would fail.
                            val adBanner =
                                JsonUtils.moshi.adapter<List<AdvertisingBean?>?>(Types.newParameterizedType(
                                    MutableList::class.java, AdvertisingBean::class.java
                                )).fromJson(CacheHelper.getInstance().getString("carouselAdv", "").ifEmpty { "null" })
                                    ?.let { DataUtils.filterAdvPosition(it.filterNotNull(), "1008") }
                            // Each banner group is placed after a gap row, so consecutive groups
                            // stay visually separated.
                            adBanner?.let {
                                list.add(GapLineBinder.Data(""))
                                list.add(BannerBinder.BannerInfo(it))
                            }
                        } else if (it.type == "bannerAdv") {
                            val ad =
                                JsonUtils.moshi.adapter<List<AdvertisingBean?>?>(Types.newParameterizedType(
                                    MutableList::class.java, AdvertisingBean::class.java
                                )).fromJson(CacheHelper.getInstance().getString("bannerAdv", "").ifEmpty { "null" })
                                    ?.let { DataUtils.filterAdvPosition(it.filterNotNull(), "1008") }
                            val adList = arrayListOf<Any>()
                            ad?.apply {
                                for (item1 in this) {
                                    adList.add(GapLineBinder.Data(""))
                                    // An image_type of 3 becomes a text ad row and any other value
                                    // becomes an image ad row. Each ad is preceded by its own gap
                                    // row.
                                    if (item1.image_type != 3) {
                                        adList.add(AdImageBinder.Data(item1))
                                    } else {
                                        adList.add(AdTextBinder.Data(item1))
                                    }
                                }
                                list.addAll(adList)
                            }
                        }
                    }
                    // The no-data row is always last, after whatever ad rows the style produced.
                    list.add(NoDataBinder.Data("暂无数据"))
                    // LoadMoreSuccess(false) is set on both paths, together with the finished
                    // list.
                    if (isRefresh) {
                        setState {
                            copy(
                                refreshStatus = RefreshStatus.RefreshSuccess,
                                loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(false),
                                data = list
                            )
                        }
                    } else {
                        setState {
                            copy(
                                pageStatus = PageStatus.Success,
                                loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(false),
                                data = list
                            )
                        }
                    }
                } else {
                    // Any non-null value emitted by getPicData is treated as the home response
                    // here.
                    val info = item as RecommendBean
                    // A response that reached this point without success is the not-configured
                    // case let through by getPicData. It is handled at the end of this branch.
                    if (info.success()) {
                        val list = arrayListOf<Any>()
                        val freeList = arrayListOf<Any>()
                        val payList = arrayListOf<Any>()
                        var category: List<Category>? = null
                        // category stays null when the response has no category_list. The
                        // categoriesGrid branch reads that as zero categories.
                        if (info.category_list != null) category = info.category_list!!.list
                        if (info.free_list != null && info.free_list!!.list != null) {
                            for (e1 in info.free_list!!.list!!) {
                                changeData(freeList, e1)
                            }
                        }
                        if (info.hot_list != null && info.hot_list!!.list != null) {
                            for (e1 in info.hot_list!!.list!!) {
                                changeData(payList, e1)
                            }
                        }
                        // When both picture lists are empty, the style is not applied at all. The
                        // page shows only this one no-data row and no ads.
                        if (freeList.isEmpty() && payList.isEmpty()) {
                            list.add(NoDataBinder.Data("图集数据不存在!"))
                        } else {
                            // Rows are appended in the order of the style content, so the style
                            // fully decides the page layout. A null style leaves the list empty
                            // while the status still becomes success.
                            style?.apply {
                                content?.forEach {
                                    when (it.type) {
                                        "bannerAdv" -> {
                                            // This follows the same parse, filter and gap-row
                                            // pattern as the ad rows in the failure branch above,
                                            // with position code "1008".
                                            val ad =
                                                JsonUtils.moshi.adapter<List<AdvertisingBean?>?>(
                                                    Types.newParameterizedType(
                                                        MutableList::class.java,
                                                        AdvertisingBean::class.java
                                                    )
                                                ).fromJson(
                                                    CacheHelper.getInstance().getString("bannerAdv", "").ifEmpty { "null" }
                                                )?.let { DataUtils.filterAdvPosition(it.filterNotNull(), "1008") }
                                            val adList = arrayListOf<Any>()
                                            ad?.apply {
                                                for (item in this) {
                                                    adList.add(GapLineBinder.Data(""))
                                                    if (item.image_type != 3) {
                                                        adList.add(AdImageBinder.Data(item))
                                                    } else {
                                                        adList.add(AdTextBinder.Data(item))
                                                    }
                                                }
                                                list.addAll(adList)
                                            }
                                        }

                                        "swiperAdv" -> {
                                            val adBanner =
                                                JsonUtils.moshi.adapter<List<AdvertisingBean?>?>(
                                                    Types.newParameterizedType(
                                                        MutableList::class.java,
                                                        AdvertisingBean::class.java
                                                    )
                                                )
                                                    .fromJson(CacheHelper.getInstance().getString("carouselAdv", "").ifEmpty { "null" })
                                                    ?.let { DataUtils.filterAdvPosition(it.filterNotNull(), "1008") }
                                            adBanner?.let {
                                                list.add(GapLineBinder.Data(""))
                                                list.add(BannerBinder.BannerInfo(it))
                                            }
                                        }

                                        "freeList" -> {
                                            val config = it.config
                                            // A missing layout style falls back to 1, which shows
                                            // 4 items. For example, with style 2 and 10 free
                                            // pictures, freeSize stays 6 and subList takes items 0
                                            // to 5. With only 3 pictures, freeSize drops to 3.
                                            val styleList = config?.layout?.style ?: 1
                                            var freeSize = if (styleList == 1) 4 else 6
                                            if (freeList.size < freeSize) {
                                                freeSize = freeList.size
                                            }
                                            list.add(GapLineBinder.Data(""))
                                            // The final argument 1 marks this as the free section.
                                            // switch later reads it back as dataType to pick the
                                            // price_type filter.
                                            list.add(
                                                AtlasListBinder.Data(
                                                    freeList.subList(0, freeSize),
                                                    styleList,
                                                    "免费阅读",
                                                    config?.title,
                                                    1
                                                )
                                            )
                                        }

                                        "categoriesGrid" -> {
                                            val config = it.config
                                            if (config != null) {
                                                val atlasTagLists = arrayListOf<Any>()
                                                val style = config.style
                                                // For styles 1 and 2, each tile uses the category's
                                                // own cover, so an entry without a cover is dropped.
                                                // Every other style colours the tiles by index and
                                                // only needs a name and an id.
                                                if (style == 1 || style == 2) {
                                                    var i = 0
                                                    // category is still null when the response has no
                                                    // category_list, and an entry missing its name, id
                                                    // or cover is skipped.
                                                    val size = category?.size ?: 0
                                                    while (i < size) {
                                                        // This line is reached only when size is above zero,
                                                        // and that requires category to be non-null.
                                                        val cName = category!![i].name
                                                        val cId = category[i].id
                                                        val bg = category[i].cover
                                                        if (cName != null && cId != null && bg != null) {
                                                            atlasTagLists.add(
                                                                AtlasTypeInfo(
                                                                    cover = bg, id = cId, name = cName
                                                                )
                                                            )
                                                        }
                                                        i++
                                                    }
                                                    // The More tile with id "-1" is appended even when
                                                    // no category was usable. With styles 1 and 2 it
                                                    // uses a drawable resource as its cover.
                                                    atlasTagLists.add(
                                                        AtlasTypeInfo(
                                                            cover = R.drawable.atlas_ic_more_bg, id = "-1", name = "更多"
                                                        )
                                                    )
                                                } else {
                                                    var i = 0
                                                    val size = category?.size ?: 0
                                                    while (i < size) {
                                                        val cName = category!![i].name
                                                        val cId = category[i].id
                                                        val bg =
                                                            StyleUtils.getCategoryColor(i)
                                                        if (cName != null && cId != null) {
                                                            atlasTagLists.add(
                                                                AtlasTypeInfo(
                                                                    cover = bg, id = cId, name = cName
                                                                )
                                                            )
                                                        }
                                                        i++
                                                    }
                                                    // Index -1 is passed to get the More tile's own
                                                    // colour, separate from the per-category colours.
                                                    val bg = StyleUtils.getCategoryColor(-1)
                                                    atlasTagLists.add(
                                                        AtlasTypeInfo(
                                                            cover = bg, id = "-1", name = "更多"
                                                        )
                                                    )
                                                }
                                                // The tile row is added without a preceding gap row,
                                                // and nothing is added when the style item has no
                                                // config.
                                                list.add(AtlasListTypeBinder.Data(atlasTagLists))
                                            }
                                        }

                                        "hotList" -> {
                                            val config = it.config
                                            val styleList = config?.layout?.style ?: 1
                                            // This uses the same 4-or-6 cut as the free section,
                                            // applied to the hot list. For example, style 1 with 2
                                            // hot pictures gives 2 rows.
                                            var freeSize = if (styleList == 1) 4 else 6
                                            if (payList.size < freeSize) {
                                                freeSize = payList.size
                                            }
                                            list.add(GapLineBinder.Data(""))
                                            // The final argument 2 marks the hot section. switch
                                            // maps it to a popularity sort.
                                            list.add(
                                                AtlasListBinder.Data(
                                                    payList.subList(0, freeSize),
                                                    styleList,
                                                    "热门推荐",
                                                    config?.title,
                                                    2
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        // A successful response ends the same way as the failure branch: the
                        // finished list is stored together with LoadMoreSuccess(false).
                        if (isRefresh) {
                            setState {
                                copy(
                                    refreshStatus = RefreshStatus.RefreshSuccess,
                                    loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(false),
                                    data = list
                                )
                            }
                        } else {
                            setState {
                                copy(
                                    pageStatus = PageStatus.Success,
                                    loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(false),
                                    data = list
                                )
                            }
                        }
                    } else {
                        // The not-configured response shows the full-page error even during a
                        // refresh. refreshStatus is set to RefreshSuccess so the refresh indicator
                        // stops.
                        setState {
                            copy(
                                pageStatus = PageStatus.Error(Throwable("数据请求异常!")),
                                refreshStatus = RefreshStatus.RefreshSuccess
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * A price_type of 1 becomes a free row and every other value becomes a paid row. Both the
     * section lists and switch rely on this split.
     */
    fun changeData(datas: MutableList<Any>, item: PictureBean) {
        if (item.price_type == 1) {
            datas.add(AtlasFreeBinder.Free(item))
        } else {
            datas.add(AtlasPayBinder.Pay(item))
        }
    }

    /**
     * The flow is cold, so the request runs again on every collection. It sends no parameters and
     * emits exactly one value.
     */
    private fun getPicData() = flow {
        val params = mutableMapOf<String, Any>()
        val result = ApiFactory.getInstance().create(ApiService::class.java)
            .getHomePictureList(params)
        // && binds tighter than ||, so a response is passed on if it succeeded, or if it failed
        // with a message containing the phrase checked here. Any other failure is turned into
        // null.
        if (result.success() || result.message != null && result.message!!.contains("该资源站点未配置")) {
            emit(result)
        } else {
            emit(null)
        }
    }

    private fun loadDataMore() {

    }

}
