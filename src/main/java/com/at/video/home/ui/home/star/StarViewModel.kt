/*
 * Loads and pages a list of star entries for the selected category on a home screen, driven by MVI
 * events that handleEvent dispatches. InitLoadData fetches the categories, selects the first one
 * and loads its first page. ChangeType and RefreshData reset paging and reload, and LoadDataMore
 * appends the next page. Each first page is rebuilt by initData into rows ordered by the style's
 * content entries, with ad rows parsed from cached JSON. The paging fields mOffset, mLimit, area
 * and hasMore are shared between the event handlers, getList and the state builders, and
 * HeaderData must deliver the style before InitLoadData because initData sets no state while style
 * is null.
 */
package com.at.video.home.ui.home.star

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.at.common.global.CacheHelper
import com.at.common.mvi.BaseAndroidViewModel
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.home.entity.Area
import com.at.video.home.entity.StarBean
import com.at.video.home.http.ApiService
import com.at.video.home.ui.home.binder.FunctionBinder
import com.at.video.home.ui.home.star.binder.StarBinder
import com.at.video.home.ui.home.star.binder.StarTypeBinder
import com.altemex.network.ApiFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.video.module_widget.binder.AdImageBinder
import com.video.module_widget.binder.AdTextBinder
import com.video.module_widget.binder.BannerBinder
import com.video.module_widget.binder.NoDataBinder
import com.video.module_widget.entity.AdvertisingBean
import com.video.module_widget.entity.AdvertisingInfo
import com.video.module_widget.entity.HomeStyle
import com.video.module_widget.utils.DataUtils
import com.video.module_widget.utils.JsonUtils
import com.video.module_widget.utils.StyleUtils
import java.lang.reflect.Type
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Every network call runs in viewModelScope on Dispatchers.IO and publishes its results through
 * setState.
 */
class StarViewModel @Inject constructor(application: Application) :
    BaseAndroidViewModel<StarUiState, StarUiEvent, StarUiEffect>(application) {
    private var mId: String? = null
    /**
     * This is the selected category; getList dereferences its id, so it must be set before any
     * page request.
     */
    private var area: Area? = null
    private var carouselAdv: List<AdvertisingBean>? = null
    private var bannerAdv: List<AdvertisingBean>? = null
    /**
     * Holds the page size; initType replaces the default 9 with getLimit(), which gives 10 when no
     * style has been delivered.
     */
    private var mLimit = 9
    /**
     * Holds the offset of the page being requested; it is zeroed on init, type change and refresh,
     * and loadDataMore adds mLimit to it (limit 9: 0, 9, 18 …).
     */
    private var mOffset = 0
    private var curPosition = -1
    private var style: HomeStyle? = null
    /**
     * Holds the index of the selected category; it is passed into each StarTypeBinder.StarType
     * row.
     */
    var position = 0
    /**
     * Written by getList after every page and reported through LoadMoreStatus.LoadMoreSuccess.
     */
    var hasMore = false

    override fun providerInitialState(): StarUiState {
        return StarUiState()
    }

    override fun handleEvent(event: StarUiEvent) {
        when (event) {
            is StarUiEvent.InitLoadData -> {
                // The offset is reset before initType so the first page after the categories load
                // starts at 0.
                mOffset = 0
                initType()
                curPosition = -1
            }

            is StarUiEvent.ChangeType -> {
                area = event.area
                val position = event.position
                this.position = position
                mOffset = 0
                curPosition = event.curPosition
                hasMore = false
                refreshData()
            }

            is StarUiEvent.LoadDataMore -> {
                loadDataMore()
            }

            is StarUiEvent.RefreshData -> {
                // Without a category, getList would fail on the null area, so this branch only
                // ends the refresh and keeps the current hasMore.
                if (null != this.area) {
                    curPosition = -1
                    mOffset = 0
                    hasMore = false
                    refreshData()
                } else {
                    setState {
                        copy(
                            pageStatus = PageStatus.Success,
                            refreshStatus = RefreshStatus.RefreshSuccess,
                            loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(hasMore)
                        )
                    }
                }
            }

            is StarUiEvent.HeaderData -> {
                // Storing the style here matters for ordering: getLimit and initData both read it
                // when InitLoadData runs.
                this.mId = event.id
                carouselAdv = event.carouselAdv
                bannerAdv = event.bannerAdv
                style = event.style
            }
        }
    }

    /**
     * Three outcomes are possible. A non-empty category list stores the types, selects the first
     * and starts refreshData. An empty or null list, or code 502, builds the rows with no movies.
     * Any other failure shows a single no-data row carrying the server message.
     */
    private fun initType() {
        mLimit = getLimit()
        viewModelScope.launch(Dispatchers.IO) {
            setState {
                copy(
                    pageStatus = PageStatus.Loading
                )
            }
            val params = mutableMapOf<String, Any>()
            val service = ApiFactory.instance.create(ApiService::class.java)
            val starType = service.getStarType(params)
            if (starType.success()) {
                val list = starType.list
                if (list != null) {
                    if (list.isNotEmpty()) {
                        setState {
                            copy(
                                types = list.toMutableList()
                            )
                        }
                        // The area is assigned before refreshData because getList reads it when
                        // the flow is collected.
                        this@StarViewModel.area = list[0]
                        refreshData()
                    } else {
                        initData(null)
                    }
                } else {
                    initData(null)
                }
            } else {
                val dataList = mutableListOf<Any>()
                if (starType.code == 502) {
                    initData(null)
                } else {
                    dataList.add(NoDataBinder.Data(starType.message!!))
                    setState {
                        copy(
                            pageStatus = PageStatus.Success,
                            loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(false),
                            data = dataList
                        )
                    }
                }
            }
        }
    }

    /**
     * Reads the page size from the "movieList" content entry's layout limit, or returns 10 when no
     * style is set.
     */
    private fun getLimit(): Int {
        val s = this.style ?: return 10
        val homeContentStyle = StyleUtils.getHomeContentStyle(
            s,
            "movieList"
        )
        return homeContentStyle?.config?.layout?.limit!!
    }

    /**
     * Walks style.content in order and adds rows only for the four recognised types, so unknown
     * types add nothing. It replaces the whole row list and clears starDatas, which discards pages
     * appended for an earlier category.
     */
    fun initData(movieList: List<Any>?) {
        val dataList = mutableListOf<Any>()
        val homeStyle = style ?: return
        homeStyle.content?.forEach { item ->
            when (item.type) {
                "quickEntry" -> {
                    // The quick-entry row is added only when the home menu is enabled, and it is
                    // created with an empty list.
                    if (StyleUtils.homeMenuEnable) {
                        val objects = mutableListOf<AdvertisingInfo>()
                        dataList.add(FunctionBinder.FunctionInfo(objects))
                    }
                }

                "swiperAdv" -> {
                    // A missing or empty cache entry becomes the JSON "null", which the adapter
                    // parses to null, so no carousel row is added.
                    val string =
                        CacheHelper.getInstance().getString("carouselAdv", "").ifEmpty { "null" }
                    val type: Type = Types.newParameterizedType(
                        MutableList::class.java,
                        AdvertisingBean::class.java
                    )
                    val adapter: JsonAdapter<Any> = JsonUtils.moshi.adapter(type)
                    @Suppress("UNCHECKED_CAST")
                    val bannerInfo =
                        adapter.fromJson(string) as MutableList<AdvertisingBean>?
                    // "1014" is the ad position shown on this page
                    val arrayList: MutableList<AdvertisingBean>? = if (bannerInfo != null) {
                        // Keeps only the ads for this page's position code.
                        DataUtils.filterAdvPosition(
                            bannerInfo,
                            "1014"
                        )
                    } else {
                        null
                    }
                    arrayList?.let { list ->
                        dataList.add(BannerBinder.BannerInfo(list))
                    }
                }

                "movieList" -> {
                    val objects = mutableListOf<Any>()
                    val style = item.config?.layout?.style ?: 1
                    val color = item.config?.color ?: "rgba(0,0,0,1)"
                    // When movieList is null or empty, a single placeholder row stands in for the
                    // movie rows.
                    if (null == movieList || movieList.isEmpty()) {
                        objects.add(NoDataBinder.Data("暂无数据"))
                    } else {
                        movieList.forEach { vod ->
                            vod as StarBean
                            objects.add(StarBinder.Data(vod, style, color))
                        }
                    }
                    val types = state.value.types
                    // Taken before the add, this is the index the StarType row will occupy; for
                    // example, after a quick-entry row and a carousel row, size is 2.
                    val size = dataList.size
                    dataList.add(StarTypeBinder.StarType(types.toMutableList(), objects, position, size))
                }

                "bannerAdv" -> {
                    val string =
                        CacheHelper.getInstance().getString("bannerAdv", "").ifEmpty { "null" }
                    val type = Types.newParameterizedType(
                        MutableList::class.java,
                        AdvertisingBean::class.java
                    )
                    val adapter: JsonAdapter<Any> = JsonUtils.moshi.adapter(type)
                    @Suppress("UNCHECKED_CAST")
                    val bannerInfo = adapter.fromJson(string) as MutableList<AdvertisingBean>?
                    val arrayList: MutableList<AdvertisingBean>? = if (bannerInfo != null) {
                        DataUtils.filterAdvPosition(
                            bannerInfo,
                            "1014"
                        )
                    } else {
                        null
                    }

                    // An ad with image_type 3 becomes a text row and any other ad becomes an image
                    // row, one row per ad.
                    arrayList?.map { item ->
                        if (item.image_type == 3) {
                            AdTextBinder.Data(item)
                        } else {
                            AdImageBinder.Data(item)
                        }
                    }?.let {
                        dataList.addAll(
                            it
                        )
                    }
                }
            }
        }
        // hasMore here is the value getList set just before emitting.
        setState {
            copy(
                data = dataList,
                starDatas = null,
                pageStatus = PageStatus.Success,
                refreshStatus = RefreshStatus.RefreshSuccess,
                loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(hasMore)
            )
        }

    }

    /**
     * Each emission, including null for an empty page, rebuilds all rows through initData. A
     * failure sets an error page status and leaves data unchanged.
     */
    private fun refreshData() {
        viewModelScope.launch(Dispatchers.IO) {
            getList()
                .onStart {
                    setState {
                        copy(
                            refreshStatus = RefreshStatus.RefreshLoading,
                            loadMoreStatus = LoadMoreStatus.LoadMoreIdle,
                        )
                    }
                }
                .catch { e ->
                    setState {
                        copy(
                            pageStatus = PageStatus.Error(e)
                        )
                    }
                }
                .collect { vod ->
                    initData(vod)
                }
        }
    }

    private fun loadDataMore() {
        // The offset is advanced before launching because getList reads mOffset when the flow is
        // collected.
        mOffset += mLimit
        viewModelScope.launch(Dispatchers.IO) {
            getList()
                .onStart {
                    setState {
                        copy(
                            loadMoreStatus = LoadMoreStatus.LoadMoreLoading
                        )
                    }
                }
                .catch {
                    // On failure, load-more is reported as finished with no more pages.
                    setState {
                        copy(
                            loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(false)
                        )
                    }

                }
                .collect {
                    // The merged list starts from the rows already shown: starDatas after an
                    // earlier load-more, otherwise the StarType row from data.
                    val dataList = mutableListOf<Any>()
                    var position = 0
                    state.value.data.forEach { item ->
                        if (item is StarTypeBinder.StarType) {
                            // Rows added by an earlier load-more are held in starDatas.
                            dataList.addAll((state.value.starDatas ?: item).starData)
                            // This carries over the row index that initData recorded for the
                            // StarType row.
                            position = item.curPosition
                        }
                    }
                    // A successful page with no rows emits null, which adds nothing; new rows are
                    // wrapped as initData wraps the first page, so the grid has a binder for them.
                    val content = style?.let { s -> StyleUtils.getHomeContentStyle(s, "movieList") }
                    it?.forEach { vod ->
                        dataList.add(StarBinder.Data(vod as StarBean, content?.config?.layout?.style ?: 1, content?.config?.color ?: "rgba(0,0,0,1)"))
                    }
                    // Only starDatas changes and data keeps the first page, so the next load-more
                    // merges from starDatas. With limit 9, that gives 9 rows, then 18, then 27.
                    setState {
                        copy(
                            loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(hasMore),
                            starDatas = StarTypeBinder.StarType(
                                data = state.value.types.toMutableList(),
                                starData = dataList,
                                this@StarViewModel.position,
                                position
                            )
                        )
                    }
                }
        }
    }

    /**
     * This cold flow emits once per collection, and each collection sends one request using the
     * offset, limit and category current at that moment.
     */
    private fun getList(): Flow<List<Any>?> = flow {
        val map = mutableMapOf<String, Any>()
        map["offset"] = mOffset
        map["limit"] = mLimit
        map["categ_id"] = this@StarViewModel.area!!.id!!
        val service = ApiFactory.instance.create(ApiService::class.java)
        val starList = service.getStarList(map)
        // Code 502 follows the same path as success, so its list, or null, is emitted instead of
        // raising an error.
        if (starList.success() || starList.code == 502) {
            val list = starList.list
            if (null != list && list.isNotEmpty()) {
                val total = starList.total
                // hasMore is true while the server total exceeds the rows fetched so far; with
                // total 25, offset 18 and 7 rows, 25 > 25 is false.
                hasMore = total!!.toInt() > mOffset + list.size
                emit(list)
            } else {
                hasMore = false
                emit(null)
            }
        } else {
            // The thrown Error passes to each caller's catch operator, which handles any
            // Throwable.
            throw Error(starList.msg())
        }
    }
}
