/*
 * Loads a paged list of articles for one sort tab and publishes the results as UI state through
 * setState. GetData stores the tab label and runs the first load, Refresh restarts from offset 0,
 * and LoadMore fetches and appends the next page. The offset, hasMore and sort fields are shared
 * by all three paths. GetData is expected before LoadMore, since sort stays empty until then. Both
 * loaders build the same query map from sort.
 */
package com.at.video.novel.ui.other

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.at.common.mvi.BaseAndroidViewModel
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.novel.entity.Article
import com.at.video.novel.http.ApiService
import com.altemex.network.ApiFactory
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NovelOtherViewModel @Inject constructor(
    application: Application
) : BaseAndroidViewModel<NovelOtherUiState, NovelOtherUiEvent, NovelOtherUiEffect>(application) {


    override fun providerInitialState(): NovelOtherUiState {
        return NovelOtherUiState()
    }

    /**
     * Recomputed after each successful response as whether the server total exceeds the items
     * fetched so far; it is pushed to the UI inside LoadMoreSuccess.
     */
    private var hasMore: Boolean = false
    /**
     * Start index of the page last requested; it moves in steps of mLimit, so pages start at 0, 9,
     * 18.
     */
    private var mOffset = 0
    private val mLimit = 9

    /**
     * Tab label matched by substring when building the query; when no keyword matches, the query
     * falls back to sorting by updated_at.
     */
    private var sort: String = ""

    override fun handleEvent(event: NovelOtherUiEvent) {
        when (event) {
            is NovelOtherUiEvent.GetData -> {
                // Only the label changes here, so the first load uses whatever offset is current.
                sort = event.sort
                initLoadData()
            }
            is NovelOtherUiEvent.Refresh -> {
                // Resetting to 0 makes the refresh reload the first page under the sort already
                // stored.
                mOffset = 0
                hasMore = false
                initLoadData(true)
            }
            is NovelOtherUiEvent.LoadMore -> loadData()
        }
    }

    /**
     * 加载更多操作
     */
    private fun loadData() {
        // The offset is advanced before the request so that the query asks for the next page; the
        // failure branch undoes this.
        mOffset += mLimit
        viewModelScope.launch(Dispatchers.IO) {
            // 更新状态，加载下一页
            setState {
                copy(
                    loadMoreStatus =
                    LoadMoreStatus.LoadMoreLoading,
                )
            }
            val mapType = mutableMapOf<String, Any>()
            mapType["offset"] = mOffset
            mapType["limit"] = mLimit
            // The keywords are checked in this order, so a label containing both takes the first
            // branch, which adds price_type 1 and sorts by updated_at.
            if (sort.contains("免费")) {
                mapType["price_type"] = 1
                mapType["sort"] = "updated_at"
            } else if (sort.contains("热门")) {
                mapType["sort"] = "popularity"
            } else {
                mapType["sort"] = "updated_at"
            }
            val service = ApiFactory.getInstance().create(ApiService::class.java)
            val response = service.getArticles(mapType)
            if (response.success()) {
                // A null list is treated like an empty page, which ends paging with
                // LoadMoreSuccess(false).
                val datas = response.list ?: mutableListOf()
                if (datas.isEmpty()) {
                    hasMore = false
                    setState {
                        copy(
                            loadMoreStatus =
                            LoadMoreStatus.LoadMoreSuccess(false),
                        )
                    }
                } else {
                    // Example: total 20, offset 9, 9 items gives 20 > 18, so more remain; at
                    // offset 18 with 2 items, 20 > 20 is false.
                    hasMore = response.total!!.toInt() > mOffset + datas.size
                    setState {
                        copy(
                            loadMoreStatus =
                            LoadMoreStatus.LoadMoreSuccess(hasMore),
                            data = (data + datas.toMutableList()).toMutableList()
                        )
                    }
                }
            } else {
                // Rolling the offset back makes the next LoadMore request the same page again.
                mOffset -= mLimit
                setState {
                    copy(
                        loadMoreStatus =
                        LoadMoreStatus.LoadMoreFail(Error(response.message))
                    )
                }
            }

        }
    }

    /**
     * 首次加载和刷新都走这个方法
     */
    private fun initLoadData(isRefresh: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            // A refresh shows the pull indicator and resets load-more to idle. A first load shows
            // the full-page loading state instead.
            if (isRefresh) {
                setState {
                    copy(
                        refreshStatus =
                        RefreshStatus.RefreshLoading,
                        loadMoreStatus =
                        LoadMoreStatus.LoadMoreIdle,
                    )
                }
            } else {
                setState {
                    copy(
                        pageStatus =
                        PageStatus.Loading,
                    )
                }
            }

            val mapType = mutableMapOf<String, Any>()
            mapType["offset"] = mOffset
            mapType["limit"] = mLimit
            if (sort.contains("免费")) {
                mapType["price_type"] = 1
                mapType["sort"] = "updated_at"
            } else if (sort.contains("热门")) {
                mapType["sort"] = "popularity"
            } else {
                mapType["sort"] = "updated_at"
            }
            val service = ApiFactory.getInstance().create(ApiService::class.java)
            val response = service.getArticles(mapType)
            if (response.success()) {
                // 成功
                if (response.list.isNullOrEmpty()) {
                    // A null or empty first page shows the Empty page state and leaves data
                    // unchanged.
                    hasMore = false
                    setState {
                        copy(
                            pageStatus =
                            PageStatus.Empty,
                            refreshStatus =
                            if (isRefresh) RefreshStatus.RefreshSuccess else RefreshStatus.RefreshIdle,
                        )
                    }
                } else {
                    val list = mutableListOf<Article>()
                    hasMore = response.total!!.toInt() > mOffset + response.list!!.size
                    // Unlike loadData, this replaces data with the first page instead of appending
                    // to it.
                    setState {
                        copy(
                            pageStatus =
                            PageStatus.Success,
                            loadMoreStatus =
                            LoadMoreStatus.LoadMoreSuccess(hasMore),
                            data = response.list as MutableList<Article>,
                            refreshStatus =
                            if (isRefresh) RefreshStatus.RefreshSuccess else RefreshStatus.RefreshIdle,
                        )
                    }
                }
            } else {
                // On a failed refresh the refresh status is still set to RefreshSuccess, so the
                // indicator stops while the page shows the error.
                setState {
                    copy(
                        pageStatus =
                        PageStatus.Error(Error(response.message)),
                        refreshStatus =
                        if (isRefresh) RefreshStatus.RefreshSuccess else RefreshStatus.RefreshIdle,
                    )
                }
            }
        }
    }
}
