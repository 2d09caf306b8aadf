/*
 * Drives the video player screen: handleEvent loads the video detail, actor list and ads, switches
 * playback lines and quality levels, toggles like and collect, and reports watch progress. State
 * is one list of display items (synopsis, route, level and video-list rows) plus the current info,
 * router and level. Every change copies that list, replaces the affected item found by equality,
 * and writes it back through setState. Network calls run in viewModelScope coroutines as cold
 * flows that hit the network only when collected, while toasts, loading and play commands go out
 * as effects. HeaderData must arrive before InitData, since the detail and actor requests send the
 * id it stores.
 */
package com.at.video.player.ui.player

import dagger.hilt.android.lifecycle.HiltViewModel
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.at.common.global.Constants
import com.at.common.mvi.BaseAndroidViewModel
import com.at.video.player.entity.Extra
import com.at.video.player.entity.LineBean
import com.at.video.player.entity.RoleBean
import com.at.video.player.entity.VideoBean
import com.at.video.player.entity.VideoDetailBean
import com.at.video.player.http.ApiService
import com.at.video.player.ui.player.binder.ItemFreeBinder
import com.at.video.player.ui.player.binder.ItemPayBinder
import com.at.video.player.ui.player.binder.LevelBinder
import com.at.video.player.ui.player.binder.RouteBinder
import com.at.video.player.ui.player.binder.SynopsisBinder
import com.at.video.player.ui.player.binder.VideoListBinder
import com.altemex.network.ApiFactory
import com.squareup.moshi.Types
import com.video.module_widget.api.CommonApiService
import com.video.module_widget.constants.GlobalConsts
import com.video.module_widget.entity.AdvType
import com.video.module_widget.entity.AdvertisingBean
import com.video.module_widget.entity.HomeStyle
import com.video.module_widget.utils.JsonUtils
import com.youth.banner.util.LogUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Hilt-injected view model holding PlayerUiState and emitting PlayerUiEffect; the Application it
 * receives is used here for the clipboard service.
 */
@HiltViewModel
class PlayerViewModel @Inject constructor(application: Application) :
    BaseAndroidViewModel<PlayerUiState, PlayerUiEvent, PlayerUiEffect>(application) {

    /**
     * Starts from PlayerUiState's defaults. info, router and level are read with !! in several
     * places, so those paths need a finished load first.
     */
    override fun providerInitialState(): PlayerUiState = PlayerUiState()

    //记录播放位置
    var currPosition = 0

    /**
     * Video id from the HeaderData event, sent as the "id" parameter by the detail and actor
     * requests, so it must be set before InitData.
     */
    private var mId = ""
    internal var style: HomeStyle? = null
    internal val listDatas = arrayListOf<Any>()
    /**
     * Replaced from the detail response's like_list on each load, and null when the response has
     * none.
     */
    internal var likeList: MutableList<VideoBean>? = arrayListOf()

    override fun handleEvent(event: PlayerUiEvent) {
        when (event) {
            is PlayerUiEvent.HeaderData -> {
                mId = event.id
                style = event.style
            }
            is PlayerUiEvent.InitData -> {
                initLoadData()
            }
            is PlayerUiEvent.RefreshData -> {
                initLoadData()
            }
            is PlayerUiEvent.CollectOrLike -> {
                collectOrLike(event.parentPos, event.type, event.position)
            }
            is PlayerUiEvent.Play -> {
                // info must already be loaded; the !! throws if Play arrives before the detail
                // response.
                val info = state.value.info!!
                if (state.value.watchHistory == null) {
                    updatePlayCount(0, 0f, "")
                }
                setEffect(PlayEffect(info, this))
            }
            is PlayerUiEvent.PauseAd -> {
                getPauseAd()
            }
            is PlayerUiEvent.SwitchRouter -> {
                // Works on a copy of the item list. The route item is found by equality, so an
                // event carrying a route that no longer matches the current list is ignored.
                val curList = state.value.data.toMutableList()
                val index = curList.indexOf(event.router)
                if (index == -1) return
                val lineBeans = event.router.list
                val urls = lineBeans[event.position].urls?.toMutableList()
                val levelIndex = state.value.level?.index ?: 0
                // Keeps the current quality index when the newly chosen line has that many urls,
                // otherwise falls back to the first; e.g. level index 2 with a two-url line gives
                // 2+1 > 2, so levelPos becomes 0.
                val levelPos = if (levelIndex + 1 <= (urls?.size ?: 0)) levelIndex else 0
                val playUrl = urls?.get(levelPos)?.url ?: ""
                // Emits the loading effect and writes the route with index levelPos; the setState
                // below then writes the route again with index event.position, using the list
                // copied above.
                checkVideoUrl(playUrl, true, levelPos, event.router, null)
                curList[index] = event.router.copy(index = event.position)
                // The style sections follow in their configured order, so the level item is
                // looked up rather than taken as the one after the route.
                val levelAt = curList.indexOfFirst { it is LevelBinder.LevelData }
                val levelData = if (levelAt == -1) {
                    LevelBinder.LevelData(urls ?: mutableListOf(), levelPos)
                } else LevelBinder.LevelData(
                    urls ?: mutableListOf(),
                    levelPos,
                    (curList[levelAt] as LevelBinder.LevelData).style,
                )
                // When the list has no level item, the new level still goes into state.level but
                // nothing is inserted into the list.
                if (levelAt != -1) curList[levelAt] = levelData
                setState {
                    copy(
                        data = curList,
                        router = event.router.copy(index = event.position),
                        level = levelData
                    )
                }
                // Each line change fetches the pre-roll ad again.
                getPlayerBefore()
            }
            is PlayerUiEvent.SwitchLevel -> {
                val curList = state.value.data.toMutableList()
                val index = curList.indexOf(event.level)
                if (index == -1) return
                // The url comes from the event's own level item; position must be within its url
                // list or the lookup throws.
                val playUrl = event.level!!.list[event.position].url.toString()
                // Writes the level with its new index and emits the loading effect before the
                // state below is set.
                checkVideoUrl(playUrl, false, event.position, null, event.level)
                Log.e("URL", playUrl)
                val isSynopsis = curList[0] is SynopsisBinder.SynopsisData
                curList[index] = event.level.copy(index = event.position)
                setState {
                    copy(
                        data = curList,
                        router = state.value.router,
                        level = event.level.copy(index = event.position)
                    )
                }
                updatePlayCount(event.position, 0f, "")
                // As with a line change, a quality change re-fetches the pre-roll ad.
                getPlayerBefore()
            }
            is PlayerUiEvent.UpdatePlayTime -> {
                // Progress reports from the player go straight to the watch-history call, with
                // index as the zero-based episode.
                updatePlayCount(event.index, event.position, event.totalTime)
            }
            is PlayerUiEvent.Share -> {
                // Copies the fixed share URL to the system clipboard under the label "share", then
                // asks the UI for a toast.
                val context: Application = getApplication()
                (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText("share", GlobalConsts.SHARE_URL))
                setEffect(AddedToClipboardToastEffect)
            }
            is PlayerUiEvent.PayForPlay -> {
                buyByGold()
            }
            is PlayerUiEvent.ReBackPlayRouter -> {
            }
            is PlayerUiEvent.Switch -> {
                switch(event.data, event.position)
            }
            else -> {}
        }

    }

    /**
     * Emits the loading effect and writes the new index into either the route item (isRouter) or
     * the level item, both in the item list and in state. The matching object must be non-null and
     * present in the current list, because indexOf compares by equality and a -1 result would make
     * the list write throw; callers check indexOf against the same state first. For a level change
     * it also calls updatePlayCount with zero progress, which the guard there turns into no
     * request.
     */
    private fun checkVideoUrl(
        playUrl: String,
        isRouter: Boolean = true,
        level: Int,
        router: RouteBinder.RouteData?,
        levels: LevelBinder.LevelData?,
    ) {
        val curList = state.value.data.toMutableList()
        setEffect(PlayLoadingEffect)
        if (isRouter) {
            val index = curList.indexOf(router!!)
            curList[index] = router.copy(index = level)
            setState {
                copy(
                    data = curList,
                    router = router.copy(index = level),
                )
            }
        } else {
            val index = curList.indexOf(levels!!)
            curList[index] = levels.copy(index = level)
            setState {
                copy(
                    data = curList,
                    level = levels.copy(index = level)
                )
            }
            updatePlayCount(level, 0f, "")
        }
    }


    /**
     * 数据初始化
     */
    private fun initLoadData(isRefresh: Boolean = false) {
        // Each load starts with listDatas emptied.
        listDatas.clear()
        viewModelScope.launch {
            // 使用 Flow.combine 操作符处理多个 Flow，保证顺序处理
            val adBeforeFlow = getAd(AdvType.BeforePlayAdv.ordinal + 1, 1)
            val videoInfoFlow = getVideoInformation()
            val bannerAdFlow = getAd(AdvType.ColumnAdv.ordinal + 1, 10)

            // CombinedLoadFlow takes the three flows in this order: pre-roll ad, video items,
            // column ad. collectLoadStart and collectLoadError receive the flow collector and the
            // refresh flag, which is false for both InitData and RefreshData.
            CombinedLoadFlow(arrayOf(adBeforeFlow, videoInfoFlow, bannerAdFlow), this@PlayerViewModel)
                .onStart { collectLoadStart(isRefresh, this) }
                .catch { e -> collectLoadError(isRefresh, e, this) }
                .collect()
        }

    }

    /**
     * Puts data back at the position of the equal item and records the playing position in
     * currPosition. When no equal item exists nothing changes, currPosition included.
     */
    @Synchronized
    private fun switch(data: VideoListBinder.Data, position: Int) {
        viewModelScope.launch {
            val curList = state.value.data.toMutableList()
            val index = curList.indexOf(data)
            if (index == -1) return@launch
            curList[index] = data
            currPosition = position
            setState { copy(data = curList) }
        }
    }

    /**
     * 使用金币购买视频
     */
    private fun buyByGold() {
        val info = state.value.info
        viewModelScope.launch {
            val result = try {
                // Any exception from the purchase call becomes a toast with its message and stops
                // here.
                ApiFactory.getInstance().create(ApiService::class.java).buyVideo("${info?.id}")
            } catch (e: Exception) {
                setEffect { PlayerUiEffect.Toast(e.message ?: "") }
                return@launch
            }
            // PayStatus reports the outcome either way; only a failure adds a toast with the
            // server message.
            setEffect { PlayerUiEffect.PayStatus(result.success()) }
            // Once bought the detail answers the video as free, with its lines.
            if (result.success()) initLoadData() else setEffect { PlayerUiEffect.Toast(result.msg ?: "") }
        }
    }

    /**
     * 刷新数据
     */
    private fun refreshData() {
        viewModelScope.launch {
            val adBeforeFlow = getAd(9, Int.MAX_VALUE)
            val videoInfoFlow = getVideoInformation()
            val bannerAdFlow = getAd(10, Int.MAX_VALUE)

            combine(listOf(adBeforeFlow, videoInfoFlow, bannerAdFlow)) { results ->
                setState { copy(data = results[1].toMutableList()) }
            }
                .onStart { setEffect { PlayerUiEffect.Loading() } }
                .catch { e -> collectLoadError(true, e, this) }
                .collect()
        }
    }

    /**
     * 获取视屏前贴片广告
     */
    private fun getPlayerBefore() {
        // Fetches a single pre-roll ad; PlayerBeforeCollector handles what arrives and
        // onPlayerBeforeError any failure.
        viewModelScope.launch {
            getAd(AdvType.BeforePlayAdv.ordinal + 1, 1)
                .catch { onPlayerBeforeError(this@PlayerViewModel) }
                .collect(PlayerBeforeCollector(this@PlayerViewModel))

        }
    }

    /**
     * Builds the Play effect from the current info, route and level. All three must already be in
     * state, or the !! throws when setEffect runs this block.
     */
    internal fun playVideo() {
        setEffect {
            val info = state.value.info!!
            val router = state.value.router!!
            val level = state.value.level!!

            PlayerUiEffect.Play(info, router, level)
        }
    }

    /**
     * Cold flow that requests the actors for mId when collected and emits one list. A failed
     * response gives an empty list, while an exception from the call propagates to the collector.
     */
    private fun getActorList(): Flow<List<RoleBean>> {
        return flow {
            val params = mutableMapOf<String, Any>()
            params["id"] = mId
            val actor = ApiFactory.getInstance().create(ApiService::class.java)
                .getActorByVideo(params)

            if (actor.success()) {
                emit(actor.list ?: listOf())
            } else {
                emit(listOf())
            }
        }

    }

    /**
     * Combines the detail and actor flows into the screen's item list: synopsis first, then a
     * route item if play_url parses into at least one line, then a level item for the first line's
     * urls at index 0. For example, a play_url with two lines whose first has three urls yields
     * [synopsis, route(2 lines), level(3 urls, index 0)]. It also stores info, watch history and
     * likeList as a side effect. A detail without a video makes the !! throw and fails the whole
     * load.
     */
    private fun getVideoInformation(): Flow<List<Any>> {
        return getVideoInfo().combine(getActorList()) { bean, list ->
            val dataResult = mutableListOf<Any>()
            val video: VideoBean = bean.video!!
            val extra: Extra? = bean.extra
            dataResult.add(SynopsisBinder.SynopsisData(video, list, extra))
            setState {
                copy(
                    info = bean.video,
                    watchHistory = bean.watch_history,
                )
            }
            @Suppress("UNCHECKED_CAST")
            likeList = bean.like_list?.list as MutableList<VideoBean>?
            if (!video.play_url.isNullOrEmpty()) {
                // play_url holds JSON for a list of LineBean, parsed with the shared Moshi
                // instance.
                val lineBeans =
                    Types.newParameterizedType(MutableList::class.java, LineBean::class.java)
                val urlAdapter = JsonUtils.moshi.adapter<List<LineBean>>(lineBeans)
                val lines = urlAdapter.fromJson(video.play_url ?: "")
                if (!lines.isNullOrEmpty()) {
                    dataResult.add(RouteBinder.RouteData(lines.toMutableList()))
                    val videoUrls = lines[0].urls

                    if (!videoUrls.isNullOrEmpty()) {
                        dataResult.add(LevelBinder.LevelData(videoUrls.toMutableList(), 0))
                    }
                }
            } // 传递最终结果给下一个处理步骤
            dataResult
        }
    }

    /**
     * Cold flow that requests the detail for mId and emits it once. When both video and status are
     * present, it reports the view through dataReport and copies the like and collect flags onto
     * the video before emitting; is_star is true only for is_like == 1. A failed response throws
     * an Error carrying the server message, which reaches the callers' catch operators.
     */
    private fun getVideoInfo(): Flow<VideoDetailBean> {
        return flow {
            val params = mutableMapOf<String, Any>()
            params["id"] = mId
            val bean = ApiFactory.getInstance().create(ApiService::class.java)
                .getVideoBean(params)
            if (bean.success()) {
                bean.video?.let {
                    bean.status?.let { status ->
                        dataReport(it.id!!)
                        it.is_star = status.is_like == 1
                        it.is_collect = status.is_collect
                    }
                }
                emit(bean)
            } else {
                throw Error(bean.message)
            }
        }
    }

    /**
     * Runs the report in its own coroutine so the detail flow does not wait for it.
     */
    private fun dataReport(resId: String) {
        viewModelScope.launch {
            dataReportJob(resId)
        }
    }

    /**
     * Wrapping in flow {} defers getAdFlow until collection; the arguments go on in (limit,
     * location) order.
     */
    private fun getAd(location: Int, limit: Int): Flow<List<AdvertisingBean>> {
        return flow {
            emitAll(getAdFlow(limit, location))
        }
    }

    /**
     * Pause ads come from the SuspendPlayAdv location with limit 20. Errors are logged, then
     * passed to onPauseAdError, and results go to PauseAdCollector.
     */
    private fun getPauseAd() {
        viewModelScope.launch {
            getAd(AdvType.SuspendPlayAdv.ordinal + 1, 20)
                .catch { e -> LogUtils.e("${e.message}"); onPauseAdError(this, e) }
                .collect(PauseAdCollector(this@PlayerViewModel))
        }
    }

    /**
     * Toggles like (type 1) or collect (any other type) for either the synopsis video or one child
     * of a video-list row. With position null the target is the synopsis item; otherwise parentPos
     * picks the row when non-negative, else position serves as the list index. The current flag
     * decides which endpoint is called. On success the flag is flipped locally and a toast effect
     * is emitted; a failed result changes nothing.
     */
    private fun collectOrLike(parentPos: Int, type: Int, position: Int?) {
        viewModelScope.launch {
            val curList = state.value.data
            if (curList.isEmpty()) return@launch
            var index = -1
            if (position == null) {
                // Scans the whole list, so the last synopsis item wins.
                curList.forEachIndexed { p, any ->
                    when (any) {
                        is SynopsisBinder.SynopsisData -> index = p
                        else -> Unit
                    }
                }
            } else {
                index = if (parentPos >= 0) parentPos else position
            }
            val bean: VideoBean?
            val params = mutableMapOf<String, Any>()
            val data = curList[index]
            when (data) {
                is VideoListBinder.Data -> {
                    // Inside a row the child is position, or 0 when it is null; an empty row or an
                    // out-of-range position ends the call.
                    val p = position ?: 0
                    if (data.data.isEmpty()) return@launch
                    if ((position ?: 0) >= data.data.size) return@launch
                    bean = when (val binder = data.data[p]) {
                        is ItemFreeBinder.Free -> binder.info
                        is ItemPayBinder.Pay -> binder.info
                        else -> return@launch
                    }
                }
                is SynopsisBinder.SynopsisData -> bean = data.data
                else -> return@launch
            }
            // The same parameters serve all four endpoints.
            params["type"] = 1
            params["resource_id_list"] = mutableListOf("${bean!!.id}")
            params["resource_id"] = "${bean.id}"
            params["belong_app_id"] = Constants.APP_ID
            val result = try { when (type) {
                1 -> {
                    // is_star true means the video is already liked, so the call removes the like.
                    if (bean.is_star) {
                        ApiFactory.getInstance().create(
                            CommonApiService::class.java
                        )
                            .deleteStar(params)
                    } else {
                        ApiFactory.getInstance().create(
                            CommonApiService::class.java
                        )
                            .star(params)
                    }
                }
                else -> {
                    // is_collect 1 means collected; any other value leads to the collect call.
                    if (bean.is_collect != 1) {
                        ApiFactory.getInstance().create(
                            CommonApiService::class.java
                        )
                            .collect(params)
                    } else {
                        ApiFactory.getInstance().create(
                            CommonApiService::class.java
                        )
                            .deleteCollect(params)
                    }
                }
            } } catch (e: Exception) {
                setEffect { PlayerUiEffect.Toast(e.message ?: "") }
                return@launch
            }
            if (result.success()) {
                val isLike: Boolean // 是否点亮
                val isCollect: Boolean // 是否收藏
                val resultData: VideoBean?
                val resultList = state.value.data.toMutableList()
                // Both toast texts default to the cancelled message and are swapped for the
                // success text when the flag was off before.
                var collectResult = "已取消" // 收藏
                var likeResult = "已取消" // 喜欢/点亮
                when (type) {
                    1 -> {
                        if (data is SynopsisBinder.SynopsisData) {
                            isLike = data.data.is_star
                            // Flips is_star both in the list item and in the info written to
                            // state, so the header and the list agree.
                            resultList[index] =
                                data.copy(data = data.data.copy(is_star = !data.data.is_star))
                            resultData = data.data.copy(is_star = !data.data.is_star)
                        } else {
                            // For a list child only the toast is shown and the list is set again
                            // unchanged; resultData null keeps info as it is.
                            isLike = false
                            resultData = null
                        }
                        if (!isLike) likeResult = "谢谢你的喜欢"
                        updateCollectOrLikeData(likeResult, resultData, resultList)
                    }
                    else -> {
                        if (data is SynopsisBinder.SynopsisData) {
                            isCollect = data.data.is_collect == 1
                            // Collect toggles between 1 and 2: 1 becomes 2, while 2 or 0 become 1.
                            resultList[index] = data.copy(
                                data = data.data.copy(
                                    is_collect = if (data.data.is_collect == 1) 2 else 1
                                )
                            )
                            resultData = data.data.copy(
                                is_collect = if (data.data.is_collect == 1) 2 else 1
                            )
                            if (!isCollect) {
                                collectResult = "收藏成功,可在\"我的\"页面查看"
                            }
                            updateCollectOrLikeData(collectResult, resultData, resultList)
                        } else {
                            // Children of a video-list row are updated by
                            // updateLikeVideoLsCollect, which gets the flag as it was before the
                            // call.
                            updateLikeVideoLsCollect(
                                parentPos,
                                bean.is_collect == 1,
                                position ?: 0
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the toast, then writes the new list; info is replaced only when a new synopsis video
     * was given.
     */
    private fun updateCollectOrLikeData(
        tip: String,
        info: VideoBean?,
        newData: MutableList<Any>,
    ) {
        setEffect(CollectOrLikeToastEffect(tip))
        if (info != null) {
            setState { copy(data = newData, info = info) }
        } else {
            setState { copy(data = newData) }
        }
    }

    /**
     * Sets the collect state of one child in a video-list row: a collected child becomes 2, any
     * other becomes 1, with the matching toast. The setState block rebuilds the row from the state
     * data it receives, not the copy taken above. It replaces the Free or Pay child with a copy
     * carrying the new state. Index or cast errors thrown in this method are logged and swallowed.
     */
    private fun updateLikeVideoLsCollect(parentPos: Int, isCollect: Boolean, childPos: Int) {
        try {
            val videoListBinder = state.value.data.toMutableList()[parentPos]
            var likeResult =
                if (isCollect) "已取消" else "收藏成功,可在\"我的\"页面查看" // 收藏
            val collectState = if (isCollect) 2 else 1
            when (videoListBinder) {
                is VideoListBinder.Data -> {
                    setEffect(CollectOrLikeToastEffect(likeResult))
                    setState {
                        val newData = data.toMutableList()
                        val r = newData[parentPos] as VideoListBinder.Data
                        val list = r.data.toMutableList()
                        when (val binder = list[childPos]) {
                            is ItemFreeBinder.Free -> {
                                list[childPos] = ItemFreeBinder.Free(
                                    binder.info.copy(is_collect = collectState)
                                )
                            }
                            is ItemPayBinder.Pay -> {
                                list[childPos] = ItemPayBinder.Pay(
                                    binder.info.copy(is_collect = collectState)
                                )
                            }
                            else -> Unit
                        }
                        newData[parentPos] = VideoListBinder.Data(list)
                        copy(data = newData)
                    }
                }
                else -> Unit
            }
        } catch (e: Exception) {
            LogUtils.e("${e.message}")
        }
    }

    /**
     * Sends watch progress unless position is zero or negative, which returns before any request.
     * play_index is the route index plus one (1 when no route is set) and episode is index plus
     * one. For example, route index 0, index 2 and position 35.5 send play_index 1, episode 3 and
     * progress "35.5". Failures are only logged.
     */
    private fun updatePlayCount(index: Int, position: Float, totalTime: String) {
        if (position <= 0f) return
        viewModelScope.launch {
            val params = mutableMapOf<String, Any>()
            val info = state.value.info
            val playRouter = state.value.router
            val router = playRouter?.index
            params["type"] = 1
            params["play_index"] = (router ?: 0) + 1
            params["resource_id"] = "${info?.id}"
            params["progress"] = "$position"
            params["percentage"] = totalTime
            params["episode"] = index + 1
            val result = try {
                ApiFactory.getInstance().create(CommonApiService::class.java)
                    .watchHistory(params)
            } catch (e: Exception) {
                Log.d("heat", "updateBrowser:更新数据失败")
                return@launch
            }
            if (result.success()) {
                Log.d("heat", "updateBrowser:更新数据成功,有历史了$position ")
            } else {
                Log.d("heat", "updateBrowser:更新数据失败")
            }
        }
    }

}
