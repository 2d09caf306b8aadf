/*
 * Loads a person's works in one category for a list screen, turns each video into a free or pay
 * row, and publishes the rows through UI state. A HeaderData event has to come first, because
 * every later request sends the id and category id it stores, and the first load also reads its
 * style. The first load and pull-to-refresh reset the paging and go through the getActorWorks
 * flow. Load-more calls the same service directly and appends to the list already in state. The
 * offset, limit and hasMore fields are shared by both paths.
 */
package com.at.video.player.ui.work.television

import dagger.hilt.android.lifecycle.HiltViewModel
import android.app.Application
import androidx.lifecycle.viewModelScope
import com.at.common.mvi.BaseAndroidViewModel
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.player.entity.StarVideoInfo
import com.at.video.player.entity.VideoInfo
import com.at.video.player.http.ApiService
import com.at.video.player.ui.work.television.binder.ItemFreeBinder
import com.at.video.player.ui.work.television.binder.ItemPayBinder
import com.altemex.network.ApiFactory
import com.video.module_widget.binder.GapLineBinder
import com.video.module_widget.entity.HomeStyle
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class TelevisionViewModel @Inject constructor(application: Application) :
    BaseAndroidViewModel<TelevisionUiState, TelevisionUiEvent, TelevisionUiEffect>(application) {

    /**
     * Both ids stay as they are until HeaderData replaces them, and every request sends them as
     * person_id and category_id.
     */
    private var mId = ""
    private var mCategoryId = ""
    /**
     * Paging position sent with each request, stepped by limit, so with limit 20 the pages asked
     * for sit at offsets 0, 20, 40 and so on.
     */
    private var offset = 0
    private var limit = 20
    /**
     * Set true only by a load-more page that comes back full; initLoadData only ever sets it
     * false.
     */
    var hasMore = false
    /**
     * In initLoadData the rows are added once for each content entry of type "works", so this
     * style decides how often the list appears.
     */
    var style: HomeStyle? = null
    override fun providerInitialState(): TelevisionUiState = TelevisionUiState()

    override fun handleEvent(event: TelevisionUiEvent) {
        when (event) {
            is TelevisionUiEvent.HeaderData -> {
                mId = event.id
                mCategoryId = event.categoryId
                style = event.style
            }
            is TelevisionUiEvent.InitLoadData -> {
                initLoadData()
            }
            is TelevisionUiEvent.RefreshData -> {
                initLoadData(true)
            }
            is TelevisionUiEvent.LoadMoreData -> {
                getMoreData()
            }
        }
    }

    /**
     * isRefresh picks which status field shows loading and failure: refreshStatus for
     * pull-to-refresh, pageStatus for the first load.
     */
    private fun initLoadData(isRefresh: Boolean = false) {
        // Reset before launching, so getActorWorks, which reads offset when the flow is collected,
        // asks for the first page.
        offset = 0
        hasMore = false
        viewModelScope.launch {
            getActorWorks()
                .onStart {
                    if (isRefresh) {
                        setState { copy(refreshStatus = RefreshStatus.RefreshLoading) }
                    } else {
                        setState { copy(pageStatus = PageStatus.Loading) }
                    }
                }
                .catch {
                    if (isRefresh) {
                        setState { copy(refreshStatus = RefreshStatus.RefreshFail(it)) }
                    } else {
                        setState { copy(pageStatus = PageStatus.Error(it)) }
                    }
                }
                .collect { list ->
                    if (list.isEmpty()) {
                        // An empty answer marks the page Empty, and reports refresh success only
                        // when the load was a refresh.
                        setState {
                            copy(
                                pageStatus = PageStatus.Empty,
                                refreshStatus = if (isRefresh) RefreshStatus.RefreshSuccess else RefreshStatus.RefreshIdle
                            )
                        }
                    } else {
                        // binderList1 holds one row per video, and binderList is the list that
                        // goes into state.
                        val binderList1 = mutableListOf<Any>()
                        val binderList = mutableListOf<Any>()
                        list.forEach {
                            // A price_type of "1" gives a free row; null, a non-number or any
                            // other number gives a pay row.
                            if (it.price_type?.toIntOrNull() == 1) {
                                binderList1.add(ItemFreeBinder.Free(it))
                            } else {
                                binderList1.add(ItemPayBinder.Pay(it))
                            }
                        }
                        // With two "works" entries the data reads gap, rows, gap, rows; with none,
                        // or a null style, the data is empty while pageStatus is still Success.
                        style?.content?.forEach { content ->
                            if (content!!.type == "works") {
                                binderList.add(GapLineBinder.Data(""))
                                binderList.addAll(binderList1)
                            }
                        }
                        setState {
                            copy(
                                pageStatus = PageStatus.Success,
                                refreshStatus = if (isRefresh) RefreshStatus.RefreshSuccess else RefreshStatus.RefreshIdle,
                                data = binderList,
                            )
                        }
                    }
                }
        }
    }

    private fun refreshData() {
        viewModelScope.launch {
            getDataList()
                .onStart {
                    setState { copy(refreshStatus = RefreshStatus.RefreshLoading) }
                }
                .catch {
                    setState { copy(refreshStatus = RefreshStatus.RefreshFail(it)) }
                }
                .collect {
                    if (it.isEmpty()) {
                        setState { copy(pageStatus = PageStatus.Empty, refreshStatus = RefreshStatus.RefreshSuccess) }
                    } else {
                        setState { copy(refreshStatus = RefreshStatus.RefreshSuccess, data = it) }
                    }
                }
        }
    }

    private fun getDataList(): Flow<List<VideoInfo>> = flow {

    }

    private fun getMoreData() {
        // The offset advances before the request and is rolled back when the request throws, so
        // the next load-more asks for that page again.
        offset += limit

        viewModelScope.launch {
            // Same parameters as getActorWorks, but offset already points at the next page.
            val params = mutableMapOf<String, Any>()
            params["person_id"] = mId
            params["category_id"] = mCategoryId
            params["offset"] = offset
            params["limit"] = limit
            val response = try {
                ApiFactory.getInstance().create(ApiService::class.java)
                    .getStartWork(params)
            } catch (e: Exception) {
                offset -= limit
                setState { copy(loadMoreStatus = LoadMoreStatus.LoadMoreFail(e)) }
                return@launch
            }
            if (response.success()) {
                // A full page means more items may follow; an answer with no entry or no video list
                // adds nothing and ends paging.
                hasMore = response.list.firstOrNull()?.video_list?.size == limit
                val binderList = mutableListOf<Any>()
                // Rows are built with the same free or pay rule as the first load.
                response.list.firstOrNull()?.video_list?.forEach {
                    if (it.price_type?.toIntOrNull() == 1) {
                        binderList.add(ItemFreeBinder.Free(it))
                    } else {
                        binderList.add(ItemPayBinder.Pay(it))
                    }
                }
                // Copies the list currently in state and appends the new page, so earlier pages
                // keep their place.
                val data = state.value.data.toMutableList()
                if (binderList.size > 0) {
                    data.addAll(binderList)
                }
                setState { copy(loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(hasMore), data = data) }
            } else {
                // An unsuccessful answer ends paging without an error, and offset keeps its
                // advanced value.
                setState { copy(loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(false)) }
            }
        }
    }

    /**
     * The request runs only when the flow is collected, so it sends whatever ids and offset are
     * set at that moment.
     */
    private fun getActorWorks(): Flow<List<StarVideoInfo>> = flow {
        val params = mutableMapOf<String, Any>()
        params["person_id"] = mId
        params["category_id"] = mCategoryId
        params["offset"] = offset
        params["limit"] = limit
        val response = ApiFactory.getInstance().create(ApiService::class.java)
            .getStartWork(params)
        if (response.success()) {
            // A successful response with no entry or a null video_list emits an empty list, which
            // the collect block shows as the empty page.
            emit(response.list.firstOrNull()?.video_list.orEmpty())
        } else {
            // The thrown Error carries the server message to the catch operator in initLoadData,
            // which shows it as a page or refresh failure.
            throw Error(response.message)
        }
    }
}
