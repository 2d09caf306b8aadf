/*
 * Builds the item list for a person's detail page. HeaderData stores the id and layout style, and
 * InitLoadData reads them, so HeaderData must come first. Loading fetches the person's detail and
 * works list as two flows, combines their results, and appends banners, work categories and ads
 * from the local cache in the order the style's content lists them. The page status moves from
 * Loading to either Success with the item list or Error. ExtensionOrShrink only flips the isExtend
 * flag.
 */
package com.at.video.player.ui.detail

import dagger.hilt.android.lifecycle.HiltViewModel
import android.app.Application
import androidx.lifecycle.viewModelScope
import com.at.common.global.CacheHelper
import com.at.common.mvi.BaseAndroidViewModel
import com.at.common.status.PageStatus
import com.at.video.player.entity.StarDetailBean
import com.at.video.player.entity.StarWorks
import com.at.video.player.entity.TabInfo
import com.at.video.player.http.ApiService
import com.altemex.network.ApiFactory
import com.squareup.moshi.Types
import com.video.module_widget.binder.AdImageBinder
import com.video.module_widget.binder.AdTextBinder
import com.video.module_widget.binder.BannerBinder
import com.video.module_widget.binder.NoDataBinder
import com.video.module_widget.entity.AdvertisingBean
import com.video.module_widget.entity.HomeStyle
import com.video.module_widget.utils.DataUtils
import com.video.module_widget.utils.JsonUtils
import com.video.module_widget.utils.StyleUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class DetailViewModel @Inject constructor(application: Application) :
    BaseAndroidViewModel<DetailUiState, DetailUiEvent, DetailUiEffect>(application) {

    /**
     * Person id set by HeaderData and sent as "id" for the detail request and as "person_id" for
     * the works request.
     */
    private var mId = ""
    /**
     * Its content entries set which sections follow the detail item and in what order; when it is
     * null, only the detail item is shown.
     */
    private var style: HomeStyle? = null

    /**
     * 当前页面
     */
    private var offset = 0

    /**
     * 作品列表标签
     */
    var tabs = arrayListOf<TabInfo>()

    override fun providerInitialState(): DetailUiState {
        return DetailUiState()
    }

    override fun handleEvent(event: DetailUiEvent) {
        when (event) {
            is DetailUiEvent.HeaderData -> {
                mId = event.id
                style = event.style
            }

            is DetailUiEvent.InitLoadData -> {
                initLoadData()
            }

            is DetailUiEvent.RefreshData -> {
                refreshData()
            }

            is DetailUiEvent.ExtensionOrShrink -> {
                setState {
                    // Reads the current state value, so each ExtensionOrShrink event inverts
                    // isExtend whatever its previous value.
                    copy(isExtend = !state.value.isExtend)
                }
            }
        }
    }

    private fun initLoadData() {
        // Without a usable id, no request is made and the page goes straight to Success with a
        // single no-data item.
        if (mId == "0" || mId.isEmpty()) {
            val items = arrayListOf<Any>()
            items.add(NoDataBinder.Data("没有相关介绍"))
            setState {
                copy(pageStatus = PageStatus.Success, data = items)
            }
            return
        }
        viewModelScope.launch {
            // combine passes an array of the latest values in list order, so it[0] is the
            // StarDetailBean and it[1] is the StarWorks; the block runs once both flows have
            // emitted.
            combine(listOf(getActorDetail(), getActorWorks())) {
                val items = arrayListOf<Any>()
                // The detail item always comes first, before any style-driven section.
                items.add(it[0])
                // Content types other than the three handled below add nothing.
                style?.content?.forEach { content ->
                    when (content!!.type) {
                        "swiperAdv" -> {
                            val careers =
                                CacheHelper.getInstance().getString("carouselAdv", "").ifEmpty { "null" }
                            // A parameterized type is used because Moshi needs the element type to
                            // parse a generic list; only entries passing filterAdvPosition with
                            // "1006" are kept.
                            val filter = JsonUtils.moshi.adapter<List<AdvertisingBean>?>(
                                Types.newParameterizedType(
                                    MutableList::class.java,
                                    AdvertisingBean::class.java
                                )
                            ).fromJson(careers)?.let { advList ->
                                DataUtils.filterAdvPosition(advList, "1006")
                            }
                            // A missing cache entry reads as "null" and parses to null, and then
                            // no banner is added.
                            if (filter != null) {
                                items.add(BannerBinder.BannerInfo(filter))
                            }
                        }

                        "works" -> {
                            // tabs is public and rebuilt here as a side effect of building the
                            // list; only categories with a non-empty video_list become tabs.
                            val startWorks = it[1] as StarWorks
                            tabs.clear()
                            startWorks.list.forEach { streetBean ->
                                if (!streetBean.video_list.isNullOrEmpty()) {
                                    // tabs is cleared above, so each load lists every tab with
                                    // videos once.
                                    tabs.add(
                                        TabInfo(
                                            streetBean.category.id!!,
                                            streetBean.category.name!!
                                        )
                                    )
                                }
                            }
                            // With any tab, every category is added, including those without
                            // videos. For example, 3 categories of which 1 has videos give 1 tab
                            // and 3 items; 0 tabs give one empty no-data item.
                            if (tabs.isNotEmpty()) {
                                items.addAll(startWorks.list)
                            } else {
                                items.add(NoDataBinder.Data(""))
                            }
                        }

                        "bannerAdv" -> {
                            // Same cache parsing as the swiper branch, but under the "bannerAdv"
                            // key with "1007", and each ad becomes its own item instead of one
                            // banner.
                            val careers =
                                CacheHelper.getInstance().getString("bannerAdv", "").ifEmpty { "null" }
                            val filter = JsonUtils.moshi.adapter<List<AdvertisingBean>?>(
                                Types.newParameterizedType(
                                    MutableList::class.java,
                                    AdvertisingBean::class.java
                                )
                            ).fromJson(careers)?.let { advList ->
                                DataUtils.filterAdvPosition(advList, "1007")
                            }
                            if (filter != null) {
                                items.addAll(filter.map { advertisingBean ->
                                    return@map if (advertisingBean.image_type == 3) {
                                        AdTextBinder.Data(
                                            advertisingBean
                                        )
                                    } else {
                                        AdImageBinder.Data(
                                            advertisingBean
                                        )
                                    }
                                })
                            }
                        }
                    }
                }
                // The whole list is published in one Success state, so partial lists are never
                // shown.
                setState {
                    copy(
                        pageStatus = PageStatus.Success,
                        data = items
                    )
                }
            }
                .onStart {
                    // Runs before combine starts collecting, so Loading is set before either
                    // request begins.
                    setState {
                        copy(
                            pageStatus = PageStatus.Loading,
                        )
                    }
                }
                .catch {
                    // catch receives any Throwable from either request or from building the list,
                    // including the Error thrown on a failed response, and shows it as the Error
                    // status.
                    setState {
                        copy(
                            pageStatus = PageStatus.Error(
                                it
                            )
                        )
                    }
                }
                .collect()
        }

    }


    /**
     * 演员信息
     */
    private fun getActorDetail(): Flow<StarDetailBean> {
        // Cold flow: the request runs only when combine collects it.
        return flow {
            val map = mutableMapOf<String, Any>()
            map.put("id", mId)
            val apiService = ApiFactory.instance.create(ApiService::class.java)
            val data = apiService.getStarDetail(map)
            // A failed response is turned into a thrown Error carrying the server message, which
            // ends the combined flow in catch.
            if (!data.success()) {
                throw Error(data.message)
            }
            emit(data)
        }
    }

    /**
     * 作品列表
     */
    private fun getActorWorks(): Flow<StarWorks> {
        return flow {
            val map = mutableMapOf<String, Any>()
            map.put("person_id", mId)
            // Page size comes from the grid-count helper, and offset stays 0 here, so each load
            // asks for the first page.
            map.put("limit", StyleUtils.getGridCountByType(3));
            map.put("offset", offset);
            val apiService = ApiFactory.instance.create(ApiService::class.java)
            val data = apiService.getStartWork(map)
            if (!data.success()) {
                throw Error(data.message)
            }
            emit(data)
        }
    }

    private fun refreshData() {
    }
}
