/*
 * Drives a paged video search screen by turning UI events into network requests and state updates.
 * A search event stores the keyword and loads the first page, a refresh reloads from offset zero,
 * and a load-more event moves the offset forward one page and appends the results. All three paths
 * collect the same request flow, which reads the shared keyword, page size and offset when it is
 * collected. That flow also updates hasMore before it emits, so each collector reports the value
 * for the page it just received.
 */
package com.at.video.home.ui.search.result

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.at.common.mvi.BaseAndroidViewModel
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.home.entity.VideoBean
import com.at.video.home.http.ApiService
import com.altemex.network.ApiFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class SearchResultViewModel @Inject constructor(
    application: Application
) : BaseAndroidViewModel<SearchResultUiState, SearchResultUiEvent, SearchResultUiEffect>(application) {

    /**
     * Offset of the next request: zero after a search or refresh, raised by mLimit for each
     * load-more, and lowered again if that load fails.
     */
    private var mOffset = 0
    /**
     * Page size sent as the limit, and also the step the offset moves per load-more.
     */
    private val mLimit = 9
    private var mKeyword = ""
    /**
     * Written by getSearchList before each emit, so it belongs to the most recent successful
     * response.
     */
    var hasMore = false

    override fun providerInitialState() = SearchResultUiState()

    override fun handleEvent(event: SearchResultUiEvent) {
        when (event) {
            is SearchResultUiEvent.InitLoadData -> {
                // Clears the keyword and the shown list and leaves the page empty, without making
                // any request.
                mKeyword = ""
                setState {
                    copy(
                        pageStatus = PageStatus.Empty,
                        refreshStatus = RefreshStatus.RefreshIdle,
                        loadMoreStatus = LoadMoreStatus.LoadMoreIdle,
                        data = emptyList()
                    )
                }
            }

            is SearchResultUiEvent.RefreshData -> refreshData()

            is SearchResultUiEvent.LoadDataMore -> loadDataMore()

            is SearchResultUiEvent.SearchData -> {
                mKeyword = event.keyword
                // Must be reset before initLoadData, because the flow reads mOffset only when it
                // is collected.
                mOffset = 0
                initLoadData()
            }
        }
    }

    private fun initLoadData() {
        viewModelScope.launch {
            getSearchList()
                .onStart {
                    setState { copy(pageStatus = PageStatus.Loading) }
                }.catch { cause: Throwable ->
                    setState { copy(pageStatus = PageStatus.Error(cause)) }
                }.collect {
                    // A null or empty result shows the empty page and records no search history.
                    if (it.isNullOrEmpty()) {
                        setState { copy(pageStatus = PageStatus.Empty) }
                    } else {
                        setState {
                            copy(
                                pageStatus = PageStatus.Success,
                                loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(hasMore),
                                data = it
                            )
                        }
                        // A keyword that found something goes into the search history.
                        setEffect { SearchResultUiEffect.SendSearchHis(mKeyword) }
                    }
                }
        }
    }

    private fun refreshData() {
        viewModelScope.launch {
            // Reset before the flow is collected, so the request asks for the first page.
            mOffset = 0
            hasMore = false
            getSearchList()
                .onStart {
                    setState {
                        copy(
                            refreshStatus = RefreshStatus.RefreshLoading,
                            loadMoreStatus = LoadMoreStatus.LoadMoreIdle
                        )
                    }
                }.catch { cause: Throwable ->
                    setState { copy(refreshStatus = RefreshStatus.RefreshFail(cause)) }
                }.collect {
                    if (it.isNullOrEmpty()) {
                        setState {
                            copy(
                                pageStatus = PageStatus.Empty,
                                refreshStatus = RefreshStatus.RefreshSuccess
                            )
                        }
                    } else {
                        setState {
                            copy(
                                refreshStatus = RefreshStatus.RefreshSuccess,
                                loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(hasMore),
                                data = it
                            )
                        }
                    }
                }
        }
    }

    /**
     * The offset moves before the launch so the request sees the new page. For example 9 becomes
     * 18, and the catch below restores it to 9 so a retry asks for the same page again.
     */
    private fun loadDataMore() {
        //每次偏移固定的mLimit条数据
        mOffset += mLimit
        viewModelScope.launch {
            getSearchList()
                .onStart {
                    setState {
                        copy(loadMoreStatus = LoadMoreStatus.LoadMoreLoading)
                    }
                }.catch { cause: Throwable ->
                    mOffset -= mLimit
                    setState { copy(loadMoreStatus = LoadMoreStatus.LoadMoreFail(cause)) }
                }.collect {
                    if (it.isNullOrEmpty()) {
                        // An empty page ends paging with no more data, whatever hasMore holds.
                        setState { copy(loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(false)) }
                    } else {
                        // New items are appended to the list already shown, not put in its place.
                        setState {
                            copy(
                                loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(hasMore),
                                data = data + it
                            )
                        }
                    }
                }
        }
    }

    /**
     * A cold flow, so no request is sent until it is collected, and each collection sends exactly
     * one request.
     */
    private fun getSearchList(): Flow<List<VideoBean>?> {
        return flow<List<VideoBean>?> {
            val map = mutableMapOf<String, Any>()
            map["keyword"] = mKeyword
            map["limit"] = mLimit
            map["offset"] = mOffset
            val videoList = ApiFactory.getInstance().create(ApiService::class.java)
                .getFilmList(map)
            if (videoList.success()) {
                // More pages remain while the total is greater than the items fetched so far. For
                // example, a total of 20 with offset 9 and 9 items gives 20 > 18, which is true.
                hasMore = videoList.total!!.toInt() > mOffset + videoList.list?.size!!
                emit(videoList.list)
            } else {
                // The error is thrown to the catch step of whichever caller collects the flow, and
                // that caller turns it into its own failure status.
                throw Error(videoList.message)
            }
        }
    }

}
