/*
 * Loads a paged list of purchases into screen state, driven by three UI events. First load and
 * refresh replace the list, while load-more appends to it. All three paths collect getBuyList,
 * which reads the shared mOffset when collected. The offset moves forward only after a full page
 * arrives.
 */
package com.at.video.member.ui.buy

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.at.common.mvi.BaseAndroidViewModel
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.member.http.ApiService
import com.altemex.network.ApiFactory
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class MineBuyViewModel(application: Application) :
    BaseAndroidViewModel<MineBuyUiState, MineBuyUiEvent, MineBuyUiEffect>(application) {
    /**
     * Start index of the next page to request. It grows by mLimit only when a page comes back
     * full, and refresh resets it to 0.
     */
    private var mOffset = 0
    /**
     * Page size; a page of exactly this many items is taken to mean more may follow.
     */
    private val mLimit = 9

    override fun providerInitialState(): MineBuyUiState = MineBuyUiState()

    override fun handleEvent(event: MineBuyUiEvent) {
        when (event) {
            is MineBuyUiEvent.InitLoadData -> initLoadData()
            is MineBuyUiEvent.RefreshData -> refreshData()
            is MineBuyUiEvent.LoadDataMore -> loadDataMore()
        }
    }

    private fun initLoadData(isRefresh: Boolean = false) {
        // The first page, for the first load and for a refresh (which starts paging again).
        if (isRefresh) mOffset = 0
        viewModelScope.launch {
            getBuyList()
                .catch { setState { copy(pageStatus = PageStatus.Error(it), refreshStatus = RefreshStatus.RefreshFail(it)) } }
                .collect {
                    // A null list gives null == 9, so false. For example, 9 items moves the offset
                    // from 0 to 9, while 4 items leaves it unchanged.
                    val hasMore = it?.size == mLimit
                    if (hasMore) mOffset += mLimit
                    setState {
                        // Replaces the list outright, and on first load keeps whatever
                        // refreshStatus was already set.
                        copy(
                            pageStatus = if (it.isNullOrEmpty()) PageStatus.Empty else PageStatus.Success,
                            refreshStatus = if (isRefresh) RefreshStatus.RefreshSuccess else refreshStatus,
                            loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(hasMore),
                            data = it.orEmpty()
                        )
                    }
                }
        }
    }

    private fun refreshData() = initLoadData(true)

    private fun loadDataMore() {
        viewModelScope.launch {
            getBuyList()
                .onStart {
                    // Runs before the request is made, so the footer shows loading while it waits.
                    setState {
                        copy(loadMoreStatus = LoadMoreStatus.LoadMoreLoading)
                    }
                }
                .catch { cause ->
                    //上拉加载失败 状态
                    setState {
                        copy(loadMoreStatus = LoadMoreStatus.LoadMoreFail(cause))
                    }
                }
                .collect {
                    // A null or empty page ends paging and leaves the existing data untouched.
                    if (it.isNullOrEmpty()) {
                        //没有更多数据
                        setState {
                            copy(loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(false))
                        }
                    } else {
                        //有更多 还是没有
                        val hasMore = it.size == mLimit
                        if (hasMore) {
                            mOffset += mLimit
                        }

                        setState {
                            // Adds the new page after the items already shown.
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
     * The flow is cold, so the offset and limit are read at collection time and reflect any
     * earlier advance.
     */
    private fun getBuyList() = flow {
        val params = mutableMapOf<String, Any>()
        params["offset"] = mOffset
        params["limit"] = mLimit

        val result = ApiFactory.getInstance().create(ApiService::class.java).getBuyList(params)
        if (result.success()) {
            // Emits null if either the response data or its list is missing.
            emit(result.data?.list)
        } else {
            // A failed response becomes an exception, which each caller's catch turns into an
            // error state.
            throw Error(result.msg)
        }
    }
}
