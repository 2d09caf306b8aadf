/*
 * Drives the novel detail screen: it turns UI events into server calls and publishes results as
 * state (the loaded ArticleBean in data and the display list in datas) plus one-off effects such
 * as Loading, Dismiss and Toast. GetInfo records the id and loads the article. The article's
 * status flags are copied onto it, and a list is built in the order of the style's content
 * entries, drawing ads from cached JSON. Collect, BuyByGold and Share read the article already in
 * state, so they only act after a successful load. InitStyle must come before GetInfo for the
 * style to shape the list.
 */
package com.at.video.novel.ui.detail

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.at.common.global.CacheHelper
import com.at.common.mvi.BaseAndroidViewModel
import com.at.video.novel.entity.ArticleBean
import com.at.video.novel.http.ApiService
import com.at.video.novel.ui.detail.binder.DetailHeaderBinder
import com.at.video.novel.ui.detail.binder.DetailInfoBinder
import com.at.video.novel.ui.detail.binder.DetailTagBinder
import com.altemex.network.ApiFactory
import com.squareup.moshi.Types
import com.video.module_widget.api.CommonApiService
import com.video.module_widget.binder.AdImageBinder
import com.video.module_widget.binder.AdTextBinder
import com.video.module_widget.binder.BannerBinder
import com.video.module_widget.entity.AdvertisingBean
import com.video.module_widget.entity.HomeStyle
import com.video.module_widget.utils.DataUtils
import com.video.module_widget.utils.JsonUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NovelDetailViewModel @Inject constructor(application: Application) :
    BaseAndroidViewModel<NovelDetailUiState, NovelDetailUiEvent, NovelDetailUiEffect>(application) {

    /**
     * Set only by InitStyle and read while the list is built; when it is null the list holds just
     * the header.
     */
    private var style: HomeStyle? = null

    /**
     * Written from GetInfo before loading and sent as the "id" request parameter.
     */
    private var id = ""
    override fun handleEvent(event: NovelDetailUiEvent) {
        when (event) {
            is NovelDetailUiEvent.GetInfo -> {
                // Assigned first because getNovelInfo reads the field rather than taking a
                // parameter.
                this.id = event.id
                getNovelInfo()
            }

            is NovelDetailUiEvent.Collect -> {
                collect()
            }

            is NovelDetailUiEvent.BuyByGold -> {
                buyByGold()
            }

            is NovelDetailUiEvent.InitStyle -> {
                this.style = event.style
            }

            is NovelDetailUiEvent.Share -> {
                shareRes()
            }
        }
    }

    /**
     * Reports a share of the loaded article on the IO dispatcher; the response is not read and
     * nothing is emitted after the call.
     */
    private fun shareRes() {
        val data = state.value.data
        if (data == null) {
            setEffect { NovelDetailUiEffect.Toast("操作失败") }
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            val map = mutableMapOf<String, Any>()
            // If article is null, the safe call yields null and toString() turns it into the text
            // "null".
            map["resource_id"] = data.article?.id.toString()
            map["pop_share_count"] = 1;
            map["module"] = 3;
            val service = ApiFactory.getInstance().create(CommonApiService::class.java)
            service.shareRes(map)
        }
    }

    private fun buyByGold() {
        // The elvis branch emits the failure toast and returns from the function, since
        // setEffect's Unit result is what gets returned.
        val id = state.value.data?.article?.id ?: return setEffect { NovelDetailUiEffect.Toast("操作失败") }
        viewModelScope.launch {
            val result = ApiFactory.getInstance().create(ApiService::class.java).buyNovel(id.toInt())
            // On success only BuyNovelState(true) is sent; on failure the server message, or a
            // fallback, is toasted before BuyNovelState(false).
            if (result.success()) {
                setEffect { NovelDetailUiEffect.BuyNovelState(true) }
            } else {
                setEffect { NovelDetailUiEffect.Toast(result.msg ?: "购买失败") }
                setEffect { NovelDetailUiEffect.BuyNovelState(false) }
            }
        }
    }

    /**
     * Replaces the article in state; getNovelInfo calls it from its IO coroutine before the list
     * is built.
     */
    fun modifyData(data: ArticleBean) {
        setState {
            copy(data = data)
        }
    }

    /**
     * Toggles the favourite flag of the loaded article: a collected article is removed with a
     * one-element resource_id_list, otherwise it is added with a single resource_id, and both
     * requests send type 3.
     */
    private fun collect() {
        val data = state.value.data
        if (data?.article == null) {
            setEffect { NovelDetailUiEffect.Toast("操作失败") }
            return
        }
        viewModelScope.launch {
            data.let {
                setEffect { NovelDetailUiEffect.Loading }
                val map = mutableMapOf<String, Any>()
                map["type"] = 3
                // A thrown exception only dismisses the loading indicator; no toast is shown and
                // the flag stays unchanged.
                val res = try {
                    if (data.article!!.is_collect) {
                        map["resource_id_list"] = arrayListOf(data.article!!.id.toString())
                        val service = ApiFactory.getInstance().create(CommonApiService::class.java)
                        service.deleteCollect(map)
                    } else {
                        map["resource_id"] = data.article!!.id.toString()
                        val service = ApiFactory.getInstance().create(CommonApiService::class.java)
                        service.collect(map)
                    }
                } catch (e: Exception) {
                    setEffect { NovelDetailUiEffect.Dismiss }
                    return@launch
                }
                setEffect { NovelDetailUiEffect.Dismiss }
                if (res.success()) {
                    // The toast text is chosen before the flag is flipped on the next line, so
                    // is_collect still reflects the state the request just changed.
                    setEffect { NovelDetailUiEffect.Toast(if (data.article!!.is_collect) "已取消" else "收藏成功,可在\"我的\"页面查看") }
                    // The flag is flipped on the same ArticleBean held in state, so setState
                    // re-publishes that object with the new value.
                    data.article!!.is_collect = !data.article!!.is_collect
                    setState { copy(data = it) }
                    setEffect { NovelDetailUiEffect.CollectChange }
                } else {
                    setEffect { NovelDetailUiEffect.Dismiss }
                    setEffect { NovelDetailUiEffect.Toast(if (data.article!!.is_collect) "取消收藏失败" else "收藏失败") }
                }
            }
        }

    }

    /**
     * 小说信息
     */
    private fun getNovelInfo() {
        // Runs on the IO dispatcher: it shows Loading, fetches the detail by id and, on success,
        // builds the display list from the style's content entries in their order; unknown entry
        // types add nothing.
        viewModelScope.launch(Dispatchers.IO) {
            setEffect { NovelDetailUiEffect.Loading }
            val map = mutableMapOf<String, Any>()
            map["id"] = id
            val service = ApiFactory.getInstance().create(ApiService::class.java)
            val bean = service.getArticleDetail(map)
            if (bean.success()) {
                val catalogue = mutableListOf<Any>()
                bean.status?.let {
                    // A status value of 1 maps to true and any other value to false; without a
                    // status object the article's own flags are kept.
                    bean.article!!.is_star = it.is_like == 1
                    bean.article!!.is_collect = it.is_collect == 1
                }
                modifyData(bean)
                // The header is always the first item, whatever the style holds.
                catalogue.add(DetailHeaderBinder.Header(bean.article!!))
                this@NovelDetailViewModel.style?.let { style ->
                    style.content?.let { content ->
                        content.forEach {
                            when (it.type) {
                                "bannerAdv" -> {
                                    // The cached "bannerAdv" JSON falls back to an empty array
                                    // when missing. It is filtered to position "1013", and each ad
                                    // becomes a text item when image_type is 3 and an image item
                                    // otherwise. For example, two ads with image_type 3 and 1 give
                                    // one text item and one image item.
                                    var advList = JsonUtils.moshi.adapter<List<AdvertisingBean>>(
                                        Types.newParameterizedType(
                                            MutableList::class.java,
                                            AdvertisingBean::class.java
                                        )
                                    ).fromJson(
                                        CacheHelper.getInstance().getString("bannerAdv",
                                            "").takeUnless { it.isNullOrEmpty() } ?: "[]")
                                    advList?.let {
                                        advList = DataUtils.filterAdvPosition(it, "1013")
                                    }
                                    val adList = mutableListOf<Any>()
                                    advList?.forEach {
                                        when (it.image_type) {
                                            3 -> adList.add(AdTextBinder.Data(it))
                                            else -> adList.add(AdImageBinder.Data(it))
                                        }
                                    }
                                    catalogue.addAll(adList)
                                }

                                "categoriesBar" -> {
                                    // The tag row is added only when the article has at least one
                                    // tag.
                                    if (!bean.article!!.tags.isNullOrEmpty()) {
                                        catalogue.add(DetailTagBinder.TagBean(bean.article!!))
                                    }

                                }

                                "swiperAdv" -> {
                                    // Here the fallback is the JSON literal null, which parses to
                                    // null, so with no cached carousel data no banner item is
                                    // added.
                                    var advList = JsonUtils.moshi.adapter<List<AdvertisingBean>>(
                                        Types.newParameterizedType(
                                            MutableList::class.java,
                                            AdvertisingBean::class.java
                                        )
                                    ).fromJson(
                                        CacheHelper.getInstance().getString("carouselAdv",
                                            "").takeUnless { it.isNullOrEmpty() } ?: "null")
                                    advList?.let {
                                        advList = DataUtils.filterAdvPosition(it, "1013")
                                    }

                                    advList?.let {
                                        // The whole filtered list becomes a single banner item
                                        // rather than one item per ad.
                                        catalogue.add(BannerBinder.BannerInfo(it.toMutableList()))
                                    }

                                }

                                "synopsis" -> {
                                    // The intro item wraps the same article, so its position
                                    // follows the style entry.
                                    catalogue.add(DetailInfoBinder.Intro(bean.article!!))
                                }

                                else -> {

                                }
                            }
                        }
                    }
                }
                // Dismiss and InfoSuccess are sent before datas is published, so observers get the
                // article before the list.
                setEffect { NovelDetailUiEffect.Dismiss }
                setEffect { NovelDetailUiEffect.InfoSuccess(bean) }
                setState { copy(datas = catalogue) }

            } else {
                // On failure Dismiss is sent, and the server message is shown when
                // present.
                setEffect { NovelDetailUiEffect.Dismiss }
                // bean.message is shown when present, otherwise the fixed fallback text.
                setEffect { NovelDetailUiEffect.Toast(bean.message ?: "加载失败") }
            }
        }
    }

    /**
     * Starts from the state's default values; data stays empty until the first successful load.
     */
    override fun providerInitialState(): NovelDetailUiState {
        return NovelDetailUiState()
    }
}
