/*
 * Drives a picture-album detail screen: it turns UI events into remote calls, then publishes
 * screen state and one-shot effects. handleEvent dispatches each event. AtlasInfo stores id before
 * loading, and Refresh and BuyByGold reuse that stored id, so AtlasInfo has to arrive first.
 * atlasInfo loads the detail, copies like and collect flags onto the picture, flattens chapter
 * URLs into one page list and restores the saved reading position. Collect, ThumbUp and Share work
 * on the already loaded state.value.data, and collect and thumbUp flip flags on that same picture
 * object before putting it back into state.
 */
package com.at.video.atlas.ui.detail

import android.app.Application
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.at.common.mvi.BaseAndroidViewModel
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.atlas.entity.PicStatus
import com.at.video.atlas.entity.PictureChapter
import com.at.video.atlas.entity.PictureChapterList
import com.at.video.atlas.http.ApiService
import com.at.video.export.mine.IMineService
import com.altemex.network.ApiFactory
import com.video.module_widget.api.CommonApiService
import com.video.module_widget.constants.GlobalConsts
import com.video.module_widget.entity.HomeStyle
import com.video.module_widget.getFloatDigits
import com.video.module_widget.strToFloat
import com.video.module_widget.utils.DataUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DetailViewModel(application: Application) :
    BaseAndroidViewModel<DetailUiState, DetailUiEvent, DetailUiEffect>(application) {

    /**
     * Album id, filled only by the AtlasInfo event; it stays empty until then, and buyByGold
     * parses it with toInt.
     */
    var id:String=""

    override fun providerInitialState(): DetailUiState {
        return DetailUiState()
    }

    /**
     * Any event without a branch falls into the empty else, so handleEvent does nothing with it;
     * that includes BrowserAble, which atlasInfo sends.
     */
    override fun handleEvent(event: DetailUiEvent) {
        when (event) {
            is DetailUiEvent.AtlasInfo -> {
                id = event.id
                atlasInfo()
            }
            is DetailUiEvent.Collect -> {
                collect()
            }
            is DetailUiEvent.ThumbUp -> {
                thumbUp()
            }
            is DetailUiEvent.UpdateBrowser -> {
                updateBrowser(event.pos)
            }
            is DetailUiEvent.BuyByGold -> {
                buyByGold()
            }
            is DetailUiEvent.Refresh -> {
                // Reloads with the stored id, but through the refresh branch of atlasInfo, which
                // updates refreshStatus instead of pageStatus.
                atlasInfo(true)
            }
            is DetailUiEvent.InitStyle -> {
                style=event.style
            }
            is DetailUiEvent.Share -> {
                shareRes()
            }
            else -> {}
        }
    }

    /**
     * 分享
     */
    private fun shareRes() {
        // With no loaded detail it only shows a toast; otherwise it fires the share request on the
        // IO dispatcher and never reads the result.
        val data = state.value.data ?: run {
            setEffect { DetailUiEffect.Toast("操作失败") }
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            val params = mutableMapOf<String, Any>()
            params["resource_id"] = "${data.picture?.id}"
            params["pop_share_count"] = 1
            params["module"] = 2
            val service = ApiFactory.getInstance().create(CommonApiService::class.java)
            service.shareRes(params)
        }
    }

    /**
     * 金币购买
     */
    private fun buyByGold() {
        viewModelScope.launch {
            val apiService = ApiFactory.getInstance().create(ApiService::class.java)
            // The purchase uses the id kept from the last AtlasInfo event, not the id inside the
            // loaded data.
            val result = apiService.buyAtlas(id.toInt())
            if (result.success()) {
                // Reloaded, so the bought album's pictures show
                atlasInfo()
                // atlasInfo launches its own coroutine, so this effect can reach the UI before the
                // reloaded data does.
                setEffect { DetailUiEffect.BuyAtlasState(true) }
            } else {
                setEffect { DetailUiEffect.Toast(result.msg ?: "购买失败") }
                setEffect { DetailUiEffect.BuyAtlasState(false) }
            }
        }
    }

    /**
     * Time of the last accepted progress report; starting at 0 means the first call always passes
     * the one-second check.
     */
    private var curTime = 0L
    private fun updateBrowser(pos: Int) {
        val cur = System.currentTimeMillis()
        val data = state.value.data
        // 距上次上报不足1秒时不上报
        if (cur - curTime < 1000L) {
            return
        }
        // Set before the request is made, so a failed report still blocks further reports for one
        // second.
        curTime = cur
        viewModelScope.launch {
            val reportData = mutableMapOf<String, Any>()
            reportData["type"] = 2
            reportData["resource_id"] = data?.picture?.id.toString()
            reportData["progress"] = pos.toString()
            val percentage =
                "${(pos / (state.value.datas?.size ?: pos).toFloat()).getFloatDigits(2)}"
            reportData["percentage"] = if (percentage.toFloat() > 1f) "1" else percentage
            Log.i("history percentage:", percentage)
            reportData["episode"] = 1 //传1
            try {
                val service = ApiFactory.getInstance().create(CommonApiService::class.java)
                val result = service.watchHistory(reportData)
                if (result.success()) {
                    Log.d("heat", "updateBrowser:更新数据成功,有历史了${pos} ")
                } else {
                    Log.d("heat", "updateBrowser:更新数据失败")
                }
            } catch (e: Exception) {
                DetailUiEffect.Toast("服务器异常!")
            }
        }
    }

    /**
     * 收藏
     */
    private fun collect() {
        // Snapshot of the loaded response; this same object is changed and set back into state
        // after a successful call.
        var data = state.value.data ?: run {
            setEffect {
                DetailUiEffect.Toast(
                    "操作失败"
                )
            }
            return
        }
        viewModelScope.launch {
            setEffect {
                DetailUiEffect.Loading("处理中...")
            }
            val params = mutableMapOf<String, Any>()
            params["type"] = 2
            // Requires the loaded detail to carry a picture.
            val picture = data.picture!!
            val response = try {
                // The branch follows the current flag. Uncollecting sends a one-element id list
                // under resource_id_list, while collecting sends a single resource_id.
                if (picture.is_collect) {
                    //取消收藏
                    params["resource_id_list"] = arrayListOf<String>(picture.id.toString())
                    val service = ApiFactory.getInstance().create(CommonApiService::class.java)
                    service.deleteCollect(params)
                } else {
                    //收藏
                    params["resource_id"] = picture.id.toString()
                    val service = ApiFactory.getInstance().create(CommonApiService::class.java)
                    service.collect(params)
                }
            } catch (e: Exception) {
                setEffect { DetailUiEffect.Dismiss }
                return@launch
            }
            setEffect {
                DetailUiEffect.Dismiss
            }
            if (response.success()) {
                // The message is picked before the flag flips, so it describes the action just
                // finished.
                setEffect { DetailUiEffect.Toast(if (picture.is_collect) "已取消" else "收藏成功,可在\"我的\"页面查看") }
                // The flag is flipped on the shared picture object itself; that same object then
                // goes back into state and into CollectChange.
                picture.is_collect = !picture.is_collect
                setState {
                    copy(data = data)
                }
                setEffect {
                    DetailUiEffect.CollectChange(data)
                }
            } else {
                setEffect { DetailUiEffect.Toast(if (picture.is_collect) "取消收藏失败" else "收藏失败") }
            }
        }

    }

    /**
     *  去点赞
     */
    private fun thumbUp() {
        var data = state.value.data ?: run {
            setEffect { DetailUiEffect.Toast("操作失败") }
            return
        }
        viewModelScope.launch {
            setEffect { DetailUiEffect.Loading("处理中...") }
            val params = mutableMapOf<String, Any>()
            val picture = data.picture!!
            params["resource_id"] = picture.id.toString()
            params["type"] = 2
            // Mirrors collect: the current is_star value picks unstar or star, both with the same
            // resource_id and type params.
            val response = try {
                if (picture.is_star) {
                    val service = ApiFactory.getInstance().create(CommonApiService::class.java)
                    service.deleteStar(params)
                } else {
                    val service = ApiFactory.getInstance().create(CommonApiService::class.java)
                    service.star(params)

                }
            } catch (e: Exception) {
                setEffect { DetailUiEffect.Dismiss }
                return@launch
            }
            setEffect { DetailUiEffect.Dismiss }
            if (response.success()) {
                setEffect { DetailUiEffect.Toast(if (picture.is_star) "已取消" else "谢谢你的喜欢") }
                // Flipped only after a successful response, and after the toast has read the old
                // value.
                picture.is_star = !picture.is_star
                setState {
                    copy(data = data)
                }
                setEffect { DetailUiEffect.ThumbUpChange(data) }
            } else {
                setEffect { DetailUiEffect.Toast(if (picture.is_star) "取消点赞失败" else "点赞失败") }
            }
        }
    }

    /**
     * Runs on the IO dispatcher. isRefresh picks which status field shows loading and what
     * refreshStatus becomes at the end.
     */
    private fun atlasInfo(isRefresh: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            if (isRefresh) {
                setState { copy(refreshStatus = RefreshStatus.RefreshLoading) }
            } else {
                setState { copy(pageStatus = PageStatus.Loading) }
            }
            val params = mutableMapOf<String, Any>()
            params["id"] = id
            val apiService = ApiFactory.getInstance().create(ApiService::class.java)
            val response = apiService.getPictureDetail(params)
            if (response.success()) {
                val chapter_list: PictureChapterList? = response.picture_chapter_list
                val status: PicStatus? = response.status
                val picture = response.picture
                //heat上报点击
                dataReport(picture?.id)

                // A value of 1 means true and anything else false. Without a status object the
                // picture keeps the flags the server returned.
                if (status != null) {
                    response.picture!!.is_star = status.is_like == 1
                    response.picture!!.is_collect = status.is_collect == 1
                }

                var chapters: MutableList<PictureChapter>? =
                    chapter_list?.list?.toMutableList()
                // With no chapters the page is marked Empty and datas is not touched, so any list
                // from an earlier load stays in state.
                if (chapters.isNullOrEmpty()) {
                    setState {
                        copy(
                            data = response,
                            pageStatus = PageStatus.Empty,
                            refreshStatus = if (isRefresh) RefreshStatus.RefreshSuccess else RefreshStatus.RefreshIdle,
                            loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(false)
                        )
                    }
                } else {

                    val datas = mutableListOf<Any>()
                    chapters.forEach {
                        val url = it.url
                        if (!url.isNullOrEmpty()) {
                            // One chapter url field can hold several URLs separated by newlines.
                            // For example "a\nb" adds two entries, so datas becomes one flat list
                            // of pages.
                            datas.addAll(url.split("\n"))
                        }
                    }


                    val percentage =
                        response.watch_history?.percentage?.strToFloat() ?: 0f
                    if (response.watch_history != null && percentage != 0f) {
                        // Saved fraction times page count gives the page to resume at. For
                        // example, 0.5 of 40 pages gives 20.0, so pos becomes 20; toInt truncates
                        // any fraction.
                        val d = percentage * datas.size
                        Log.d("heat", "watchHistory:观看到：${d}")
                        setState { copy(pos = d.toInt()) }
                    } else {
                        // Sent when there is no history or the saved fraction is zero, so no
                        // position is restored.
                        sendEvent(DetailUiEvent.BrowserAble)
                    }

                    setState {
                        copy(
                            data = response, datas = datas,
                            pageStatus = PageStatus.Success,
                            refreshStatus = if (isRefresh) RefreshStatus.RefreshSuccess else RefreshStatus.RefreshIdle,
                            loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(false)
                        )
                    }
                }
                // Sent for both the empty and the filled result, after state has been set.
                setEffect { DetailUiEffect.Success(response) }
            } else {
                // On failure all three statuses carry the server message. refreshStatus stays Idle
                // when this was not a refresh.
                setState {
                    copy(
                        pageStatus = PageStatus.Error(Error(response.message)),
                        refreshStatus = if (isRefresh) RefreshStatus.RefreshFail(
                            Error(response.message)
                        ) else RefreshStatus.RefreshIdle,
                        loadMoreStatus = LoadMoreStatus.LoadMoreFail(Error(response.message))
                    )
                }
                setEffect {
                    // The true flag is passed only on this load-failure toast.
                    DetailUiEffect.Toast(response.msg() ?: "获取图集失败,请稍后重试", true)
                }
            }
        }
    }

    /**
     * Builds a read record from DataUtils.dataReport(3), fills in the current user and the
     * resource id, and posts it to the report endpoint. The result and any exception are only
     * logged, so callers never see a failure.
     */
    fun dataReport(resId: String?) {
        viewModelScope.launch {
            val params = mutableMapOf<String, Any>()
            val dataReport = DataUtils.dataReport(3)
            // Requires the template from DataUtils to include play_record.
            val playRecord = dataReport.play_record!!
            playRecord.user_id = IMineService.mineService.user.value?.userId
            playRecord.resource_type = 1
            playRecord.resource_id = resId
            params["read_record"] = playRecord
            try {
                val service = ApiFactory.getInstance().create(CommonApiService::class.java)
                val response = service.dataReport(
                    GlobalConsts.DATA_REPORT + "/v1/basic_record/create",
                    params
                )
                if (response.success()) {
                    Log.d("DATA_REPORT", "上报成功")
                } else {
                    Log.d("DATA_REPORT", "上报失败")
                }
            } catch (ex: java.lang.Exception) {
                //上报屏蔽异常
                Log.e("Exception", ex.message.toString())
            }


        }
    }

    /**
     * Written only by the InitStyle event.
     */
    private var style: HomeStyle? = null
}
