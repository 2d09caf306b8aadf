/*
 * Runs a paged article search for one keyword and keeps the results, with page, refresh and
 * load-more statuses, in the UI state. Events lead to one of three loaders, and each collects the
 * single list that getSearchList emits. The first load and a refresh replace the data, while
 * load-more appends to it. All loaders share mOffset, mLimit, mKeyword and hasMore, and
 * getSearchList reads or writes them, so a SearchData event must set the keyword before refreshing
 * or loading more makes sense.
 */
package com.at.video.novel.ui.search.result

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.at.common.mvi.BaseAndroidViewModel
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.novel.entity.Article
import com.at.video.novel.http.ApiService
import com.altemex.network.ApiFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import javax.inject.Inject

class SearchResultViewModel @Inject constructor(
    application: Application
) : BaseAndroidViewModel<SearchResultUiState, SearchResultUiEvent, SearchResultUiEffect>(application) {

    /**
     * Index of the first result to request. It moves by mLimit for each page, so requests use 0,
     * 9, 18 and so on.
     */
    private var mOffset = 0
    private val mLimit = 9
    private var mKeyword: String = ""
    /**
     * getSearchList sets this on each successful response, and the loaders copy it into
     * LoadMoreSuccess. A load that starts again from offset 0 resets it to false first.
     */
    var hasMore = false

    override fun providerInitialState() = SearchResultUiState()

    override fun handleEvent(event: SearchResultUiEvent) {
        when (event) {
            // Clears the keyword and shows an empty page without making any request.
            SearchResultUiEvent.InitLoadData -> {
                mKeyword = ""
                setState {
                    copy(pageStatus = PageStatus.Empty, refreshStatus = RefreshStatus.RefreshIdle, loadMoreStatus = LoadMoreStatus.LoadMoreIdle, data = listOf())
                }
            }
            SearchResultUiEvent.RefreshData -> refreshData()
            SearchResultUiEvent.LoadDataMore -> loadDataMore()
            is SearchResultUiEvent.SearchData -> {
                // The keyword is stored before loading because getSearchList reads mKeyword when
                // the request is built.
                mKeyword = event.keyword
                initLoadData()
            }
        }
    }

    private fun initLoadData() {
        viewModelScope.launch {
            // Resets paging so that a new search starts at the first page.
            mOffset = 0
            hasMore = false
            getSearchList()
                .onStart { setState { copy(pageStatus = PageStatus.Loading) } }
                .catch {
                    setState { copy(pageStatus = PageStatus.Error(it)) }
                }
                .collect {
                    // A null or empty result shows the Empty page instead of Success.
                    if (it.isNullOrEmpty()) {
                        setState { copy(pageStatus = PageStatus.Empty) }
                    } else {
                        setState {
                            copy(pageStatus = PageStatus.Success, loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(hasMore), data = it)
                        }
                    }
                }
        }
    }

    private fun refreshData() {
        viewModelScope.launch {
            mOffset = 0
            hasMore = false
            getSearchList()
                .onStart { setState { copy(refreshStatus = RefreshStatus.RefreshLoading, loadMoreStatus = LoadMoreStatus.LoadMoreIdle) } }
                .catch {
                    setState { copy(refreshStatus = RefreshStatus.RefreshFail(it)) }
                }
                .collect {
                    if (it.isNullOrEmpty()) {
                        setState { copy(pageStatus = PageStatus.Empty, refreshStatus = RefreshStatus.RefreshSuccess) }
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

    private fun loadDataMore() {
        // The offset advances before the request and is rolled back when it fails, so retrying
        // after a failure requests the same page again.
        mOffset += mLimit
        viewModelScope.launch {
            getSearchList()
                .onStart { setState { copy(loadMoreStatus = LoadMoreStatus.LoadMoreLoading) } }
                .catch {
                    mOffset -= mLimit
                    setState { copy(loadMoreStatus = LoadMoreStatus.LoadMoreFail(it)) }
                }
                .collect {
                    if (it.isNullOrEmpty()) {
                        // An empty page ends paging with false, whatever value hasMore was given.
                        setState { copy(loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(false)) }
                    } else {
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

    private fun getSearchList(): Flow<List<Article>?> = flow {
        // Holds keyword, limit and offset as the request parameters, in insertion order.
        val map = LinkedHashMap<String, Any>()
        map["keyword"] = mKeyword
        map["limit"] = mLimit
        map["offset"] = mOffset
        val service = ApiFactory.getInstance().create(ApiService::class.java)
        service.getArticles(map).let {
            if (it.success()) {
                // more pages remain while the reported total exceeds what has been fetched so far
                hasMore = it.total!!.toInt() > (mOffset + it.list?.size!!)
                emit(it.list)
            } else {
                // The thrown Error reaches each loader's catch operator, which records the
                // matching failure status.
                throw Error(it.message)
            }
        }
    }

}
