/*
 * Builds the novel home page as a flat list of row models for a multi-type list, and answers
 * requests to reshuffle one article section. UI events arrive through handleEvent: InitLoadData
 * stores the page style and loads, RefreshData loads again with the stored style, and Switch
 * refetches a single section. getData makes one recommend request and turns the style's ordered
 * content entries into rows: banners and ad rows from cached JSON, a category grid, and
 * hot/latest/free article sections. initLoadData maps that flow onto page, refresh and load-more
 * state, while switch reports its result only as a one-off effect that carries the row position.
 */
package com.at.video.novel.ui.home

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.at.common.global.CacheHelper
import com.at.common.mvi.BaseAndroidViewModel
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.novel.R
import com.at.video.novel.entity.Article
import com.at.video.novel.entity.Category
import com.at.video.novel.http.ApiService
import com.at.video.novel.ui.home.binder.NovelFreeBinder
import com.at.video.novel.ui.home.binder.NovelListBinder
import com.at.video.novel.ui.home.binder.NovelListTypeBinder
import com.at.video.novel.ui.home.binder.NovelPayBinder
import com.altemex.network.ApiFactory
import com.squareup.moshi.JsonAdapter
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
import java.lang.reflect.ParameterizedType
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Extends BaseAndroidViewModel with NovelUiState, NovelUiEvent and NovelUiEffect. Page data goes
 * through setState and survives as state; section swaps and their failures go through setEffect,
 * so they reach the UI once and are not kept in state.
 */
class NovelViewModel @Inject constructor(application: Application) :
    BaseAndroidViewModel<NovelUiState, NovelUiEvent, NovelUiEffect>(application) {

    /**
     * Layout description that decides which sections getData builds and in what order, and the row
     * counts getLimit asks for. It is set only by InitLoadData. While it is null, the category
     * branch of getData emits an empty list, which shows as PageStatus.Empty. The no-category
     * branch instead emits a single no-data row.
     */
    private var style: HomeStyle? = null

    /**
     * The first state is a NovelUiState built with all default values.
     */
    override fun providerInitialState(): NovelUiState {
        return NovelUiState()
    }

    /**
     * RefreshData does not bring a style with it. It reuses whatever the last InitLoadData stored,
     * so a refresh sent before any init builds its rows with a null style.
     */
    override fun handleEvent(event: NovelUiEvent) {
        when (event) {
            is NovelUiEvent.InitLoadData -> {
                // The style is stored before loading starts because the getData flow reads this
                // field when it is collected.
                style = event.style
                initLoadData()
            }

            is NovelUiEvent.LoadDataMore -> loadDataMore()

            is NovelUiEvent.RefreshData -> initLoadData(true)

            is NovelUiEvent.Switch -> switch(event.data, event.position)
        }
    }

    private fun loadDataMore() {

    }

    /**
     * Wraps one article in its row model and appends it to datas. A price_type of 1 gives a free
     * row, and any other value, including 0 or an unknown code, gives a pay row. Both getData and
     * switch use it, so initial sections and swapped sections render the same way.
     */
    fun changeData(datas: MutableList<Any>, item: Article) {
        if (item.price_type == 1) {
            datas.add(NovelFreeBinder.Free(item))
        } else {
            datas.add(NovelPayBinder.Pay(item))
        }
    }

    /**
     * Fetches a new random batch for one article section and reports it with its list position
     * pos, so the UI can replace that row. The data's dataType picks the query. The result is
     * always reported as an effect: ChangeDataEffect on a non-empty list, and otherwise
     * NoChangeDataEffect with one fixed message.
     */
    @Synchronized
    private fun switch(data: NovelListBinder.Data, pos: Int) {
        // Each call launches its own coroutine on viewModelScope, so the request is cancelled when
        // the ViewModel is cleared.
        viewModelScope.launch {
            val map = mutableMapOf<String, Any>()
            map["order"] = "random"
            // The batch size comes from the section's layout type, the same rule getLimit applies
            // through StyleUtils.getGridCountByType when the page first loads.
            map["limit"] = StyleUtils.getGridCountByType(data.type)
            // These dataType values match the ones getData assigns: 1 is the hot section, which
            // sorts by popularity, and 2 is the latest section, which sorts by created_at. Section
            // 3, and any other value, gets no sort key and filters on price_type "1" instead, the
            // value changeData renders as free.
            when (data.dataType) {
                1 -> {
                    map["sort"] = "popularity"
                }

                2 -> {
                    map["sort"] = "created_at"
                }

                else -> {
                    map["price_type"] = "1"
                }
            }
            // An exception thrown by the call shows the same "no more data" message as a failed
            // response.
            val response = try {
                ApiFactory.getInstance().create(ApiService::class.java)
                    .getArticles(map)
            } catch (e: Exception) {
                // Cancellation is rethrown so that a cleared ViewModel does not post a message
                // effect.
                if (e is CancellationException) throw e
                setEffect { NovelUiEffect.NoChangeDataEffect("没有更多数据啦!") }
                return@launch
            }
            // A failed response, a null list and an empty list all end in the same
            // NoChangeDataEffect, so the UI cannot tell these cases apart.
            if (response.success()) {
                response.list?.let {
                    if (it.isNotEmpty()) {
                        // The new articles go through changeData, so they are split into free and
                        // pay rows exactly as in the initial load.
                        val datas = mutableListOf<Any>()
                        for (bean in it) {
                            changeData(datas, bean)
                        }
                        // The replacement keeps the old type, title and dataType, so pressing
                        // switch again on the new row sends the same query.
                        setEffect {
                            NovelUiEffect.ChangeDataEffect(
                                NovelListBinder.Data(
                                    datas,
                                    data.type,
                                    data.title,
                                    data.dataType
                                ), pos
                            )
                        }
                    } else {
                        setEffect { NovelUiEffect.NoChangeDataEffect("没有更多数据啦!") }
                    }
                } ?: setEffect { NovelUiEffect.NoChangeDataEffect("没有更多数据啦!") }
            } else {
                setEffect { NovelUiEffect.NoChangeDataEffect("没有更多数据啦!") }
            }
        }
    }

    /**
     * Collects getData once and writes the outcome into state. If isRefresh is true, only the
     * refresh indicator moves and the page is not set to Loading. A first load sets
     * PageStatus.Loading and leaves refreshStatus idle.
     */
    private fun initLoadData(isRefresh: Boolean = false) {
        viewModelScope.launch {
            getData()
                .onStart {
                    if (isRefresh) {
                        // Starting a refresh also sets the load-more status back to idle.
                        setState {
                            copy(
                                refreshStatus = RefreshStatus.RefreshLoading,
                                loadMoreStatus = LoadMoreStatus.LoadMoreIdle
                            )
                        }
                    } else {
                        setState { copy(pageStatus = PageStatus.Loading) }
                    }
                }
                .catch { e ->
                    setState {
                        copy(
                            pageStatus = PageStatus.Error(e),
                            refreshStatus = if (isRefresh) RefreshStatus.RefreshFail(e) else RefreshStatus.RefreshIdle
                        )
                    }
                }
                .collect { movies ->
                    if (movies.isEmpty()) {
                        // An empty list can come only from the category branch of getData. The
                        // no-category branch always adds a placeholder row before it emits.
                        setState {
                            copy(
                                pageStatus = PageStatus.Empty,
                                refreshStatus = if (isRefresh) RefreshStatus.RefreshSuccess else RefreshStatus.RefreshIdle
                            )
                        }
                    } else {
                        // On success the rows replace the whole data list, and the load-more
                        // status is set with false.
                        setState {
                            copy(
                                pageStatus = PageStatus.Success,
                                refreshStatus = if (isRefresh) RefreshStatus.RefreshSuccess else RefreshStatus.RefreshIdle,
                                loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(false),
                                data = movies
                            )
                        }
                    }
                }
        }
    }

    /**
     * Returns how many articles to request for the content entry whose type is key. With a style
     * and a matching entry, the entry's layout style is turned into a count; a missing layout
     * style counts as 1. With no style, or no entry for key, the result is 12.
     */
    private fun getLimit(key: String): Int {
        style?.let {
            val content = StyleUtils.getHomeContentStyle(it, key)
            content?.let {
                return StyleUtils.getGridCountByType(content.config?.layout?.style ?: 1)
            }
        }
        return 12
    }

    /**
     * A cold flow that runs one request when it is collected and emits one list of rows. It throws
     * when the response is neither successful nor carries the one accepted server message. Rows
     * follow the order of style.content, and content types it does not handle add nothing.
     */
    private fun getData(): Flow<List<Any>> {
        return flow {
            val map = mutableMapOf<String, Any>()
            // All three limits come from the same "articleList" entry, so the hot, latest and free
            // sections always request the same number of items.
            map["latest_limit"] = getLimit("articleList")
            map["hot_limit"] = getLimit("articleList")
            map["free_limit"] = getLimit("articleList")
            val response = ApiFactory.getInstance().create(ApiService::class.java)
                .getRecommend(map)
            // A response that is not successful is still used when its message contains this exact
            // text, so the page is built from whatever lists it carries. Any other failure falls
            // through to the throw at the end.
            if (response.success() || response.message?.contains("该资源所属站点未配置") == true) {
                val topCategoryList = response.category_list?.list
                // The branch depends on whether the server returned top categories. Only this
                // branch can add the category grid row.
                if (!topCategoryList.isNullOrEmpty()) {
                    val res = mutableListOf<Any>()
                    // The rows appear in the same order as the style's content entries. For
                    // example, entries swiperAdv then articleList give a gap line and a banner,
                    // followed by the article sections.
                    style?.let {
                        it.content?.let { contents ->
                            for (content in contents) {
                                // Every content entry must be non-null. A null entry fails this
                                // assertion, and the flow's catch shows it as an error page.
                                content!!.type?.let {
                                    when (it) {
                                        "swiperAdv" -> {
                                            // Banner ads are read from the cached JSON under
                                            // "carouselAdv" and not requested here; an empty cache
                                            // string is treated as no ads.
                                            val adv =
                                                CacheHelper.getInstance().getString(
                                                    "carouselAdv",
                                                    ""
                                                )
                                            // Moshi needs the parameterized type
                                            // List<AdvertisingBean> to turn the cached JSON array
                                            // into a typed list.
                                            val type: ParameterizedType = Types.newParameterizedType(
                                                List::class.java,
                                                AdvertisingBean::class.java
                                            )
                                            val adapter: JsonAdapter<List<AdvertisingBean>> =
                                                JsonUtils.moshi.adapter(type)
                                            val bannerList: List<AdvertisingBean>? =
                                                if (adv.isNullOrEmpty()) null else adapter.fromJson(adv)
                                            val list = bannerList?.let {
                                                // Only ads that DataUtils.filterAdvPosition keeps
                                                // for the position code "1011" are shown.
                                                DataUtils.filterAdvPosition(
                                                    it,
                                                    "1011"
                                                )
                                            }
                                            // Whenever the filtered list is non-null, a gap line
                                            // and one banner row holding all of its ads are added,
                                            // even if the list is empty.
                                            list?.let {
                                                res.add(GapLineBinder.Data(""))
                                                res.add(BannerBinder.BannerInfo(it))
                                            }
                                        }

                                        "categoriesGrid" -> {
                                            // An entry with no config adds no grid row.
                                            content.config?.let { config ->
                                                val items: MutableList<Category> =
                                                    mutableListOf()
                                                // Layout styles 1 and 2 use the server's own cover
                                                // for each category. Any other style colours each
                                                // tile by its index instead.
                                                if (config.style == 1 || config.style == 2) {
                                                    for (bean in topCategoryList) {
                                                        // Each category must have a non-null id, or the
                                                        // assertion throws and the page ends in the error
                                                        // state.
                                                        items.add(
                                                            Category(
                                                                name = bean.name,
                                                                id = bean.id!!,
                                                                cover = bean.cover
                                                            )
                                                        )
                                                    }
                                                    // A trailing "more" tile with the id "-1" and a
                                                    // local drawable is always added after the server
                                                    // categories.
                                                    items.add(
                                                        Category(
                                                            cover = R.drawable.novel_ic_more_bg,
                                                            id = "-1",
                                                            name = "更多"
                                                        )
                                                    )
                                                } else {
                                                    // The tile colour comes from the list index. For
                                                    // example, three categories use colours 0, 1 and 2,
                                                    // and the "more" tile after them uses -1.
                                                    for ((index, bean) in topCategoryList.withIndex()) {
                                                        items.add(
                                                            Category(
                                                                cover = StyleUtils.getCategoryColor(
                                                                    index
                                                                ),
                                                                id = bean.id!!,
                                                                name = bean.name
                                                            )
                                                        )
                                                    }
                                                    items.add(
                                                        Category(
                                                            cover = StyleUtils.getCategoryColor(
                                                                -1
                                                            ), id = "-1", name = "更多"
                                                        )
                                                    )
                                                }
                                                // The Category list is copied into a
                                                // MutableList<Any>, the form the grid row data
                                                // expects.
                                                res.add(NovelListTypeBinder.Data(items.toMutableList<Any>()))
                                            }
                                        }

                                        "bannerAdv" -> {
                                            // The ads come from the "bannerAdv" cache key, which
                                            // is a different key from the carousel's, but they are
                                            // filtered by the same position code.
                                            val adv =
                                                CacheHelper.getInstance().getString("bannerAdv", "")
                                            val type: ParameterizedType = Types.newParameterizedType(
                                                List::class.java,
                                                AdvertisingBean::class.java
                                            )
                                            val adapter: JsonAdapter<List<AdvertisingBean>> =
                                                JsonUtils.moshi.adapter(type)
                                            val bannerList: List<AdvertisingBean>? =
                                                if (adv.isNullOrEmpty()) null else adapter.fromJson(adv)
                                            val list = bannerList?.run {
                                                DataUtils.filterAdvPosition(
                                                    this,
                                                    "1011"
                                                )
                                            }
                                            val temp = mutableListOf<Any>()
                                            list?.let {
                                                for (bean in list) {
                                                    // Every ad gets its own gap line in front, so n ads
                                                    // add 2n rows.
                                                    temp.add(GapLineBinder.Data(""))
                                                    // image_type 3 selects the text ad row, and every
                                                    // other value selects the image ad row.
                                                    if (bean.image_type != 3) {
                                                        temp.add(AdImageBinder.Data(bean))
                                                    } else {
                                                        temp.add(AdTextBinder.Data(bean))
                                                    }
                                                }
                                                // temp collects this block's rows so that they are
                                                // appended to res in one step, after the loop over
                                                // the ads.
                                                res.addAll(temp)
                                            }
                                        }

                                        "articleList" -> {
                                            // This local style is the entry's layout style, and it
                                            // hides the style field for the rest of the block. It
                                            // defaults to 1 and is passed to every section row.
                                            val style = content.config?.layout?.style ?: 1
                                            val temp = mutableListOf<Any>()
                                            // The hot section is added first without a gap, and
                                            // latest and free each get a gap in front. When all
                                            // three have items, temp is [hot, gap, latest, gap,
                                            // free]. A null or empty list drops that section and
                                            // its gap.
                                            response.hot_list?.let { articleListBean ->
                                                articleListBean.list?.let {
                                                    if (it.isNotEmpty()) {
                                                        val datas = mutableListOf<Any>()
                                                        for (bean in it) {
                                                            changeData(datas, bean)
                                                        }
                                                        temp.add(
                                                            NovelListBinder.Data(
                                                                datas,
                                                                style,
                                                                title = "热门",
                                                                dataType = 1
                                                            )
                                                        )
                                                    }
                                                }
                                            }
                                            // dataType 2 is the value switch maps to the
                                            // created_at sort for this section.
                                            response.latest_list?.let { articleListBean ->
                                                articleListBean.list?.let {
                                                    if (it.isNotEmpty()) {
                                                        val datas = mutableListOf<Any>()
                                                        for (bean in it) {
                                                            changeData(datas, bean)
                                                        }
                                                        temp.add(GapLineBinder.Data(""))
                                                        temp.add(
                                                            NovelListBinder.Data(
                                                                datas,
                                                                style,
                                                                title = "最新",
                                                                dataType = 2
                                                            )
                                                        )
                                                    }
                                                }
                                            }
                                            // dataType 3 is the value switch handles through its
                                            // else case, so this section is reshuffled with
                                            // price_type "1".
                                            response.free_list?.let { articleListBean ->
                                                articleListBean.list?.let {
                                                    if (it.isNotEmpty()) {
                                                        val datas = mutableListOf<Any>()
                                                        for (bean in it) {
                                                            changeData(datas, bean)
                                                        }
                                                        temp.add(GapLineBinder.Data(""))
                                                        temp.add(
                                                            NovelListBinder.Data(
                                                                datas,
                                                                style,
                                                                title = "免费",
                                                                dataType = 3
                                                            )
                                                        )
                                                    }
                                                }
                                            }
                                            // This leading gap line is added even when all three
                                            // lists are empty, so the entry never adds nothing.
                                            res.add(GapLineBinder.Data(""))
                                            res.addAll(temp)
                                        }
                                        else -> {}
                                    }
                                }
                            }
                        }
                    }
                    // The list is emitted even when it is empty, for example when style is null.
                    // initLoadData then shows PageStatus.Empty.
                    emit(res)
                } else {
                    // Without categories the page is built without the category grid
                    val res = mutableListOf<Any>()
                    style?.let {
                        it.content?.let { contents ->
                            for (content in contents) {
                                content!!.type?.let {
                                    when (it) {
                                        "swiperAdv" -> {
                                            val adv =
                                                CacheHelper.getInstance()
                                                    .getString("carouselAdv", "")
                                            val type: ParameterizedType = Types.newParameterizedType(
                                                List::class.java,
                                                AdvertisingBean::class.java
                                            )
                                            val adapter: JsonAdapter<List<AdvertisingBean>> =
                                                JsonUtils.moshi.adapter(type)
                                            val bannerList: List<AdvertisingBean>? =
                                                if (adv.isNullOrEmpty()) null else adapter.fromJson(adv)
                                            val list = bannerList?.let {
                                                DataUtils.filterAdvPosition(
                                                    it,
                                                    "1011"
                                                )
                                            }
                                            list?.let {
                                                res.add(GapLineBinder.Data(""))
                                                res.add(
                                                    BannerBinder.BannerInfo(it)
                                                )
                                            }
                                        }

                                        "articleList" -> {
                                            // The article sections are built here exactly as in
                                            // the category branch, with the same titles, the same
                                            // gap rules and dataType values 1, 2 and 3.
                                            val style = content.config?.layout?.style ?: 1
                                            val temp = mutableListOf<Any>()
                                            response.hot_list?.let { articleListBean ->
                                                articleListBean.list?.let {
                                                    if (it.isNotEmpty()) {
                                                        val datas = mutableListOf<Any>()
                                                        for (bean in it) {
                                                            changeData(datas, bean)
                                                        }
                                                        temp.add(
                                                            NovelListBinder.Data(
                                                                datas,
                                                                style,
                                                                title = "热门",
                                                                dataType = 1
                                                            )
                                                        )
                                                    }
                                                }
                                            }
                                            response.latest_list?.let { articleListBean ->
                                                articleListBean.list?.let {
                                                    if (it.isNotEmpty()) {
                                                        val datas = mutableListOf<Any>()
                                                        for (bean in it) {
                                                            changeData(datas, bean)
                                                        }
                                                        temp.add(GapLineBinder.Data(""))
                                                        temp.add(
                                                            NovelListBinder.Data(
                                                                datas,
                                                                style,
                                                                title = "最新",
                                                                dataType = 2
                                                            )
                                                        )
                                                    }
                                                }
                                            }
                                            response.free_list?.let { articleListBean ->
                                                articleListBean.list?.let {
                                                    if (it.isNotEmpty()) {
                                                        val datas = mutableListOf<Any>()
                                                        for (bean in it) {
                                                            changeData(datas, bean)
                                                        }
                                                        temp.add(GapLineBinder.Data(""))
                                                        temp.add(
                                                            NovelListBinder.Data(
                                                                datas,
                                                                style,
                                                                title = "免费",
                                                                dataType = 3
                                                            )
                                                        )
                                                    }
                                                }
                                            }
                                            // A gap line is always added before the sections, even
                                            // if the response has no article lists.
                                            res.add(GapLineBinder.Data(""))
                                            res.addAll(temp)
                                        }

                                        "bannerAdv" -> {
                                            val adv =
                                                CacheHelper.getInstance().getString("bannerAdv", "")
                                            val type: ParameterizedType = Types.newParameterizedType(
                                                List::class.java,
                                                AdvertisingBean::class.java
                                            )
                                            val adapter: JsonAdapter<List<AdvertisingBean>> =
                                                JsonUtils.moshi.adapter(type)
                                            val bannerList: List<AdvertisingBean>? =
                                                if (adv.isNullOrEmpty()) null else adapter.fromJson(adv)
                                            val list = bannerList?.run {
                                                DataUtils.filterAdvPosition(
                                                    this,
                                                    "1011"
                                                )
                                            }
                                            // Each ad that passes the filter gets a gap line and
                                            // then either an image row or, for image_type 3, a
                                            // text row.
                                            val temp = mutableListOf<Any>()
                                            list?.let {
                                                for (bean in list) {
                                                    temp.add(GapLineBinder.Data(""))
                                                    if (bean.image_type != 3) {
                                                        temp.add(AdImageBinder.Data(bean))
                                                    } else {
                                                        temp.add(AdTextBinder.Data(bean))
                                                    }
                                                }
                                                res.addAll(temp)
                                            }
                                        }
                                        else -> {}
                                    }
                                }
                            }
                        }
                    }
                    // Only this branch swaps an empty result for one no-data row, so the page
                    // reports Success with a placeholder and not PageStatus.Empty.
                    if (res.isEmpty()) {
                        res.add(NoDataBinder.Data("暂无数据"))
                    }
                    emit(res)
                }
            } else {
                // Any other response ends the flow with an Error that carries the server message.
                // The catch in initLoadData turns it into PageStatus.Error.
                throw Error(response.message)
            }
        }
    }
}
