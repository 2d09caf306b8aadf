/*
 * Runs a paged keyword search for pictures and turns the results into MVI screen state. Events
 * lead to three loading paths: a new search, pull-to-refresh and load-more. Each path collects one
 * page from getSearchList and maps the result into pageStatus, refreshStatus, loadMoreStatus and
 * data. All three share mOffset, mKeyword and hasMore. getSearchList reads the offset and keyword
 * when its flow is collected and writes hasMore before it emits, so each collector sees the
 * hasMore value for the page it just received.
 */
package com.at.video.atlas.ui.search.result

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.at.common.mvi.BaseAndroidViewModel
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.atlas.entity.PictureBean
import com.at.video.atlas.http.ApiService
import com.altemex.network.ApiFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SearchResultViewModel @Inject constructor(application: Application) :
    BaseAndroidViewModel<SearchResultUiState, SearchResultUiEvent, SearchResultUiEffect>(application) {

    /**
     * Item offset of the page to request, moved in steps of mLimit, so pages start at 0, 9, 18 and
     * so on.
     */
    private var mOffset: Int = 0
    private val mLimit: Int = 9
    /**
     * Rewritten by each fetch in getSearchList; true while the reported total is larger than the
     * number of items covered so far.
     */
    var hasMore = false
    private var mKeyword: String = ""
    /**
     * Only the new-search job is kept, so a new keyword cancels the previous search; refresh and
     * load-more jobs are not tracked here.
     */
    private var mSearchJob: Job? = null

    override fun providerInitialState(): SearchResultUiState = SearchResultUiState()

    override fun handleEvent(event: SearchResultUiEvent) {
        when (event) {
            is SearchResultUiEvent.InitLoadData -> {
                // Clears the keyword and resets the screen to an empty page without sending a
                // request.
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
                // Refresh and load-more reuse this keyword until the next search or InitLoadData.
                mKeyword = event.keyword
                initLoadData()
            }
        }
    }

    private fun initLoadData() {
        mOffset = 0
        // Cancelling first keeps results for an older keyword from landing after the newer ones.
        mSearchJob?.cancel()
        mSearchJob = viewModelScope.launch {
            getSearchList()
                .onStart {
                    setState {
                        copy(pageStatus = PageStatus.Loading)
                    }
                }
                .catch { e ->
                    setState {
                        // A failed search replaces the page status; the data list already in state
                        // is left untouched.
                        copy(pageStatus = PageStatus.Error(e))
                    }
                }
                .collect { data ->
                    if (data.isNullOrEmpty()) {
                        // A null or empty result only changes pageStatus; data keeps its previous
                        // value.
                        setState { copy(pageStatus = PageStatus.Empty) }
                    } else {
                        setState {
                            copy(
                                pageStatus = PageStatus.Success,
                                loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(hasMore),
                                data = data
                            )
                        }
                    }
                }
        }
    }

    private fun refreshData() {
        viewModelScope.launch {
            // The reset happens inside the coroutine before the flow is collected, so the request
            // is always for the first page.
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
                }
                .catch { e ->
                    setState {
                        copy(refreshStatus = RefreshStatus.RefreshFail(e))
                    }
                }
                .collect { data ->
                    if (data.isNullOrEmpty()) {
                        // An empty refresh switches the whole page to Empty as well as ending the
                        // refresh.
                        setState {
                            copy(
                                pageStatus = PageStatus.Empty,
                                refreshStatus = RefreshStatus.RefreshSuccess
                            )
                        }
                    } else {
                        // A refresh replaces the list instead of appending to it.
                        setState {
                            copy(
                                refreshStatus = RefreshStatus.RefreshSuccess,
                                loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(hasMore),
                                data = data
                            )
                        }
                    }
                }
        }
    }

    private fun loadDataMore() {
        // The offset is advanced before the request so getSearchList fetches the next page, for
        // example 9 to 18.
        mOffset += mLimit
        viewModelScope.launch {
            getSearchList()
                .onStart {
                    setState {
                        copy(loadMoreStatus = LoadMoreStatus.LoadMoreLoading)
                    }
                }
                .catch { e ->
                    mOffset -= mLimit
                    // The offset was rolled back just above, so a retry asks for the same page
                    // again.
                    setState {
                        copy(loadMoreStatus = LoadMoreStatus.LoadMoreFail(e))
                    }
                }
                .collect { data ->
                    if (data.isNullOrEmpty()) {
                        setState {
                            // An empty page ends paging whatever hasMore says.
                            copy(loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(false))
                        }
                    } else {
                        setState {
                            // New items are appended after the existing list.
                            copy(
                                loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(hasMore),
                                data = this.data + data
                            )
                        }
                    }
                }
        }
    }

    // Fetches one page for the current keyword and updates hasMore from the reported total
    private fun getSearchList(): Flow<List<PictureBean>?> = flow {
        val params = mutableMapOf<String, Any>(
            "keyword" to mKeyword,
            "limit" to mLimit,
            "offset" to mOffset
        )
        val pictureList = ApiFactory.getInstance().create(ApiService::class.java)
            .getPictureList(params)
        if (pictureList.success()) {
            // With total 20, offset 9 and 9 items, 20 > 18 gives true. With offset 18 and 2 items,
            // 20 > 20 gives false.
            hasMore = pictureList.total!!.toInt() > mOffset + pictureList.list?.size!!
            emit(pictureList.list)
        } else {
            // The thrown Error reaches each caller's catch operator, which turns it into the
            // matching failure status.
            throw Error(pictureList.message)
        }
    }
}
