/*
 * Drives a paged video list screen from UI events: Header stores the query id, type and layout
 * style, then InitLoadData, RefreshData and LoadDataMore fetch pages. Every load goes through
 * getMoviesMoreList. It builds offset and limit parameters from the shared fields, calls the film
 * list API, and advances mOffset and hasMore. Fetched videos become free or pay binder items
 * grouped in a grid row and pushed to state through setState. Header must be handled before any
 * load, because the query and the layout read the fields it sets. Collect toggles the favourite
 * state of one item and reports that item's position through collectStatus.
 */
package com.at.video.home.ui.more

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.at.common.global.Constants
import com.at.common.mvi.BaseAndroidViewModel
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.common.utils.ToastUtils
import com.at.video.home.entity.UpdateMoreCollectStatus
import com.at.video.home.entity.VideoBean
import com.at.video.home.http.ApiService
import com.at.video.home.ui.classify.binder.ClassifyFreeBinder
import com.at.video.home.ui.classify.binder.ClassifyPayBinder
import com.at.video.home.ui.classify.binder.ClassifyVideoListBinder
import com.altemex.network.ApiFactory
import com.video.module_widget.api.CommonApiService
import com.video.module_widget.entity.HomeStyle
import com.video.module_widget.utils.StyleUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class MoreViewModel(application: Application) : BaseAndroidViewModel<MoreUiState, MoreUiEvent, MoreUiEffect>(application) {

    /**
     * Start index of the next page: reset to 0 on each initial load or refresh and advanced by the
     * size of each page returned.
     */
    private var mOffset = 0
    private var mLimit = 9
    private var mId: String? = ""
    /**
     * Selects the parameter key that carries mId: 1 or 2 sends sort, 3 sends category_id, and any
     * other value, including the initial -1, sends album_id.
     */
    private var mType = -1
    /**
     * Written by each successful fetch and read when LoadMoreSuccess is emitted.
     */
    var hasMore = false
    var style: HomeStyle? = null

    override fun providerInitialState(): MoreUiState {
        return MoreUiState()
    }

    override fun handleEvent(event: MoreUiEvent) {
        when (event) {
            is MoreUiEvent.Header -> {
                // Only stores the query fields, and no request starts here.
                mId = event.id
                mType = event.type
                style = event.style
            }
            is MoreUiEvent.InitLoadData -> initLoadData()
            is MoreUiEvent.RefreshData -> initLoadData(isRefresh = true)
            is MoreUiEvent.LoadDataMore -> loadDataMore()
            is MoreUiEvent.Collect -> collect(event.parentPos, event.info, event.position)
        }
    }

    private fun initLoadData(isRefresh: Boolean = false) {
        // Limit and offset are reset before launching, so both the first load and a refresh
        // request from offset 0.
        mLimit = getLimit()
        mOffset = 0
        viewModelScope.launch {
            getMoviesMoreList()
                .onStart {
                    // A refresh keeps the shown content and resets the load-more footer to idle,
                    // while a first load shows full-page loading instead.
                    if (isRefresh) {
                        setState { copy(refreshStatus = RefreshStatus.RefreshLoading, loadMoreStatus = LoadMoreStatus.LoadMoreIdle) }
                    } else {
                        setState { copy(pageStatus = PageStatus.Loading) }
                    }
                }
                .catch {
                    if (isRefresh) {
                        // A refresh failure is reported with a fixed message, while a first-load
                        // failure keeps the original throwable.
                        setState { copy(refreshStatus = RefreshStatus.RefreshFail(Throwable("刷新失败"))) }
                    } else {
                        setState { copy(pageStatus = PageStatus.Error(it)) }
                    }
                }
                .collect { list ->
                    if (list.isNullOrEmpty()) {
                        // The fetch emits null when the API returns no items, so this branch also
                        // covers that case.
                        setState { copy(pageStatus = PageStatus.Empty, refreshStatus = if (isRefresh) RefreshStatus.RefreshSuccess else RefreshStatus.RefreshIdle) }
                    } else {
                        val mList = mutableListOf<Any>()
                        // Only content entries of type videoGrid add a row, and each one holds the
                        // whole fetched list. A null style or a style with no videoGrid entry
                        // yields an empty data list.
                        style?.content?.forEach { data ->
                            when (data!!.type) {
                                "videoGrid" -> {
                                    val videoGridStyle = data.config!!.layout!!.style
                                    val videoList = mutableListOf<Any>()
                                    list.forEach { videoBean ->
                                        if (videoBean.price_type?.toInt() == 1) {
                                            videoList.add(ClassifyFreeBinder.Free(videoBean))
                                        } else {
                                            videoList.add(ClassifyPayBinder.Pay(videoBean))
                                        }
                                    }
                                    mList.add(ClassifyVideoListBinder.Data(videoList, type = videoGridStyle))
                                }
                            }
                        }
                        // Replaces data entirely, and the hasMore value passed in tells the footer
                        // whether another page can be requested.
                        setState { copy(pageStatus = PageStatus.Success, refreshStatus = if (isRefresh) RefreshStatus.RefreshSuccess else RefreshStatus.RefreshIdle, loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(hasMore), data = mList) }
                    }
                }
        }
    }

    /**
     * Reads the layout limit of the style's videoGrid content, falling back to 9 when the style is
     * null or any step of the lookup is null.
     */
    private fun getLimit(): Int {
        return style?.let {
            StyleUtils.getHomeContentStyle(style!!, "videoGrid")?.config?.layout?.limit
        } ?: 9
    }

    /**
     * Does not reset mOffset, so it continues from where the previous fetch stopped.
     */
    private fun loadDataMore() {
        viewModelScope.launch {
            getMoviesMoreList()
                .onStart {
                    setState { copy(loadMoreStatus = LoadMoreStatus.LoadMoreLoading) }
                }
                .catch {
                    setState { copy(loadMoreStatus = LoadMoreStatus.LoadMoreFail(it)) }
                }
                .collect { list ->
                    if (list.isNullOrEmpty()) {
                        // An empty page ends paging and leaves the current data untouched.
                        setState { copy(loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(false)) }
                    } else {
                        // Later pages are wrapped like the first load, as one more binder row.
                        val videoList = list.map { if (it.price_type?.toInt() == 1) ClassifyFreeBinder.Free(it) else ClassifyPayBinder.Pay(it) }
                        val type = style?.let { StyleUtils.getHomeContentStyle(it, "videoGrid") }?.config?.layout?.style ?: 1
                        // Each page is appended as its own grid row rather than merged into the
                        // previous row.
                        setState { copy(loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(hasMore), data = data + ClassifyVideoListBinder.Data(videoList, type = type)) }
                    }
                }
        }
    }

    /**
     * The flow is cold: the request runs when collected and reads mOffset, mLimit, mId and mType
     * at that moment.
     */
    private fun getMoviesMoreList(): Flow<List<VideoBean>?> = flow {
        val param = mutableMapOf<String, Any>()
        param["offset"] = mOffset
        param["limit"] = mLimit
        when (mType) {
            1, 2 -> param["sort"] = mId!!
            3 -> param["category_id"] = mId!!
            else -> param["album_id"] = mId!!
        }
        val data = ApiFactory.getInstance().create(ApiService::class.java).getFilmList(param)
        if (data.success()) {
            if (data.list.isNullOrEmpty()) {
                hasMore = false
                emit(null)
            } else {
                // For example, total 20 with offset 9 and 9 items gives 20 > 18, so more remain,
                // and offset becomes 18. The next call returns 2 items, giving 20 > 20, which is
                // false.
                hasMore = data.total!!.toInt() > (mOffset + data.list?.size!!)
                mOffset += data.list.size
                emit(data.list)
            }
        } else {
            // The thrown Error reaches the catch operator of whichever load collected the flow.
            throw Error(data.msg())
        }
    }

    private fun collect(parentPos: Int, any: Any, position: Int) {
        viewModelScope.launch {
            val myParam = mutableMapOf<String, Any>()
            // The type and app id are fixed, and the resource id is sent both alone and as a
            // one-item list.
            myParam["type"] = 1
            myParam["belong_app_id"] = Constants.APP_ID
            var resourceId = ""
            var isCollect = false
            if (any is ClassifyFreeBinder.Free) {
                resourceId = "${any.info.id}"
                // An is_collect of 1 means the item is already collected, so the request below
                // deletes it instead of adding it.
                isCollect = any.info.is_collect == 1
            } else if (any is ClassifyPayBinder.Pay) {
                resourceId = "${any.info.id}"
                isCollect = any.info.is_collect == 1
            } else {
                // Other item types show a fixed message and send no request.
                ToastUtils.show("未获取到正确的参数信息")
                return@launch
            }
            myParam["resource_id"] = resourceId
            val idList = mutableListOf<String>()
            idList.add(resourceId)
            myParam["resource_id_list"] = idList
            val data = try {
                if (isCollect) {
                    ApiFactory.getInstance().create(CommonApiService::class.java).deleteCollect(myParam)
                } else {
                    ApiFactory.getInstance().create(CommonApiService::class.java).collect(myParam)
                }
            } catch (e: Exception) {
                // A failed request ends silently without changing state.
                return@launch
            }
            if (data.success()) {
                // Reports 2 after a delete and 1 after an add, with the row index and the item
                // index so the UI can update that single item.
                setState { copy(collectStatus = UpdateMoreCollectStatus(parentPos, position, if (isCollect) 2 else 1)) }
            }
        }
    }
}
