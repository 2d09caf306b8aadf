/*
 * Loads pages of column ads for a game screen and turns each ad into an image or text row. It
 * publishes the list together with page, refresh and load-more statuses through setState.
 * handleEvent sends each event to an initial load, a refresh or an append, and each of these
 * collects getData on the IO dispatcher. getData reads the shared mOffset and mLimit to build its
 * request and writes hasMore, so the offset must be set before the flow is collected.
 */
package com.at.video.game.ui.game

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.at.common.mvi.BaseAndroidViewModel
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.game.ui.game.binder.AdImageBinder
import com.at.video.game.ui.game.binder.AdTextBinder
import com.altemex.network.ApiFactory
import com.video.module_widget.api.ApiService
import com.video.module_widget.constants.GlobalConsts
import com.video.module_widget.entity.AdvType
import com.video.module_widget.entity.AdvertisingBean
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class GameViewModel @Inject constructor(application: Application) : BaseAndroidViewModel<GameUiState, GameUiEvent, GameUiEffect>(application) {
    /**
     * Page size sent as "limit", and also the step that each load-more adds to mOffset.
     */
    private val mLimit = 9
    /**
     * Start index of the next request. With mLimit 9, a refresh followed by two load-more calls
     * requests from offset 18.
     */
    var mOffset = 0
    /**
     * Written by getData before it emits and copied into LoadMoreSuccess. It starts false, so no
     * more pages are claimed until a response arrives.
     */
    var hasMore = false

    override fun providerInitialState(): GameUiState {
        return GameUiState()
    }

    override fun handleEvent(event: GameUiEvent) {
        when (event) {
            is GameUiEvent.InitLoadData -> initLoadData()
            is GameUiEvent.RefreshData -> initLoadData(isRefresh = true)
            is GameUiEvent.LoadDataMore -> loadDataMore()
        }
    }

    /**
     * isRefresh picks which status shows progress: the pull header for a refresh, the full-page
     * loading state otherwise. It also decides whether the catch and collect blocks touch
     * refreshStatus.
     */
    private fun initLoadData(isRefresh: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            if (isRefresh) {
                // Resetting before getData makes a refresh request the first page again.
                mOffset = 0
                hasMore = false
                setState {
                    copy(
                        refreshStatus = RefreshStatus.RefreshLoading,
                        loadMoreStatus = LoadMoreStatus.LoadMoreIdle
                    )
                }
            } else {
                setState {
                    copy(pageStatus = PageStatus.Loading)
                }
            }
            getData()
                .catch {
                    // A failure in the initial load or refresh sets the page error; a refresh also
                    // ends its pull-to-refresh header.
                    setState {
                        copy(
                            pageStatus = PageStatus.Error(Error(it.message)),
                            refreshStatus = if (isRefresh) RefreshStatus.RefreshFail(it) else refreshStatus
                        )
                    }
                }
                .collect {
                    if (it.isEmpty()) {
                        // An empty first page or refresh drops the old rows and ends the refresh
                        // header.
                        setState {
                            copy(
                                pageStatus = PageStatus.Empty,
                                refreshStatus = if (isRefresh) RefreshStatus.RefreshSuccess else refreshStatus,
                                data = emptyList()
                            )
                        }
                    } else {
                        // The rows are built from scratch, so a refresh replaces the previous list
                        // instead of appending to it.
                        val data = arrayListOf<Any>()
                        for (item in it) {
                            // Image types 1 and 2 are shown as image ads, everything else as text
                            when (item.image_type) {
                                1, 2 -> {
                                    data += AdImageBinder.Data(item)
                                }
                                else -> {
                                    data += AdTextBinder.Data(item)
                                }
                            }
                        }
                        setState {
                            copy(
                                pageStatus = PageStatus.Success,
                                refreshStatus = if (isRefresh) RefreshStatus.RefreshSuccess else RefreshStatus.RefreshIdle,
                                loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(hasMore),
                                data = data
                            )
                        }
                    }
                }
        }
    }

    private fun loadDataMore() {
        // The offset moves forward before the launch because getData reads mOffset only when the
        // flow is collected.
        mOffset += mLimit
        viewModelScope.launch(Dispatchers.IO) {
            getData()
                .onStart {
                    setState {
                        copy(
                            loadMoreStatus = LoadMoreStatus.LoadMoreIdle
                        )
                    }
                }
                .catch {
                    // Undoes the advance so that a retry asks for the same page again.
                    mOffset -= mLimit
                    setState {
                        copy(
                            loadMoreStatus = LoadMoreStatus.LoadMoreFail(it)
                        )
                    }
                }
                .collect {
                    // An empty page stops paging with LoadMoreSuccess(false), whatever hasMore
                    // holds, and keeps the existing rows.
                    if (it.isEmpty()) {
                        setState {
                            copy(
                                loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(false)
                            )
                        }
                    } else {
                        setState {
                            copy(
                                loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(hasMore),
                                data = data + it.map { ad -> if (ad.image_type == 1 || ad.image_type == 2) AdImageBinder.Data(ad) else AdTextBinder.Data(ad) }
                            )
                        }
                    }
                }
        }
    }

    private fun getData(): Flow<List<AdvertisingBean>> = flow {
        val map = mutableMapOf<String, Any>()
        // The type sent is the ColumnAdv ordinal plus one.
        map["type"] = AdvType.ColumnAdv.ordinal + 1
        map["library_id"] = GlobalConsts.LIBRARY_ID
        map["limit"] = mLimit
        map["offset"] = mOffset

        val resp = ApiFactory.instance.create(ApiService::class.java)
            .getAdvertisingList(map)
        when {
            resp.success() && resp.list != null -> {
                // For example, total 20 at offset 9 with 9 items gives 20 > 18, so more pages
                // remain; at offset 18 with 2 items it gives 20 > 20, which is false.
                hasMore = resp.total.toInt() > mOffset + resp.list!!.size
                emit(resp.list!!)
            }
            // Code 502 is treated as an empty page rather than an error
            resp.code == 502 -> {
                emit(arrayListOf())
            }
            else -> throw Error(resp.msg())
        }
    }
}
