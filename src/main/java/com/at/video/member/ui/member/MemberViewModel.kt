/*
 * Loads a list of combo entries page by page from ApiService.getComboList and publishes each
 * result into MemberUiState through setState. handleEvent sends each event to one of three
 * loaders. Each loader builds the same query of enable, type, offset and limit and runs on the IO
 * dispatcher. They share mType, which the Type event sets, and mOffset, the position of the next
 * page to request; each loader reads both when it builds its query, so a Type event only affects
 * loads that build their query after it arrives. A page of exactly mLimit rows advances mOffset
 * and marks more as available, while a shorter or empty page ends paging.
 */
package com.at.video.member.ui.member

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.at.common.mvi.BaseAndroidViewModel
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.member.entity.ComboInfo
import com.at.video.member.http.ApiService
import com.altemex.network.ApiFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MemberViewModel(application: Application) :
    BaseAndroidViewModel<MemberUiState, MemberUiEvent, MemberUiEffect>(application) {

    /**
     * Null until a Type event arrives; until then every query falls back to type "1".
     */
    private var mType: String? = null
    /**
     * Advanced by mLimit only when a page comes back full, so it points at the first row not yet
     * requested; refreshData resets it to 0.
     */
    private var mOffset = 0
    /**
     * Page size sent as limit, and also the threshold that decides whether another page may exist.
     */
    private val mLimit = 9

    override fun providerInitialState(): MemberUiState {
        return MemberUiState()
    }

    override fun handleEvent(event: MemberUiEvent) {
        // Any event not matched below is ignored.
        when (event) {
            is MemberUiEvent.Type -> {
                mType = event.type
            }

            is MemberUiEvent.InitLoadData -> {
                initLoadData()
            }

            is MemberUiEvent.RefreshData -> {
                refreshData()
            }

            is MemberUiEvent.LoadDataMore -> {
                loadDataMore()
            }

            else -> {}
        }
    }

    /**
     * 初始加载数据
     */
    private fun initLoadData() {
        viewModelScope.launch(Dispatchers.IO) {
            setState { copy(PageStatus.Loading) }
            val queryMap: MutableMap<String, Any> = mutableMapOf()
            queryMap["enable"] = 1
            queryMap["type"] = mType ?: "1"
            queryMap["offset"] = mOffset
            queryMap["limit"] = mLimit
            val result = ApiFactory.getInstance().create(ApiService::class.java).getComboList(queryMap)
            // On failure the page moves to an error state carrying the server message, while
            // mOffset and the existing data are left unchanged.
            if (!result.success()) return@launch setState { copy(pageStatus = PageStatus.Error(Error(result.msg))) }
            val data = result.data?.list.orEmpty()
            // A full page means more may follow, so the next load-more asks for the rows after it.
            if (data.size == mLimit) mOffset += mLimit
            // Example: 9 rows gives Success with more available and offset 9; 4 rows gives Success
            // with no more; 0 rows gives Empty.
            setState { copy(pageStatus = if (data.isEmpty()) PageStatus.Empty else PageStatus.Success, loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(data.size == mLimit), data = data.toMutableList()) }
        }
    }

    /**
     * 刷新
     */
    @Suppress("UNCHECKED_CAST")
    private fun refreshData() {
        viewModelScope.launch(Dispatchers.IO) {
            // Load-more status returns to idle so any earlier end or failure state from paging is
            // cleared while the refresh runs.
            setState {
                copy(
                    refreshStatus = RefreshStatus.RefreshLoading,
                    loadMoreStatus = LoadMoreStatus.LoadMoreIdle
                )
            }
            // Must happen before the query is built, so the refresh requests the first page no
            // matter how far paging had gone.
            mOffset = 0
            val queryMap: MutableMap<String, Any> = mutableMapOf()
            queryMap["enable"] = 1
            queryMap["type"] = mType ?: "1"
            queryMap["offset"] = mOffset
            queryMap["limit"] = mLimit
            val result =
                ApiFactory.getInstance().create(ApiService::class.java).getComboList(queryMap)
            if (result.success()) {
                val list = result.data?.list
                when {
                    // An empty first page clears the data and switches the page to its empty
                    // state.
                    list.isNullOrEmpty() -> {
                        setState {
                            copy(
                                PageStatus.Empty,
                                RefreshStatus.RefreshSuccess,
                                LoadMoreStatus.LoadMoreSuccess(false),
                                arrayListOf()
                            )
                        }
                    }

                    // A short page replaces the data and ends paging; pageStatus is not changed in
                    // this branch.
                    list.size < mLimit -> {
                        setState {
                            copy(
                                refreshStatus = RefreshStatus.RefreshSuccess,
                                loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(false),
                                data = list.toMutableList()
                            )
                        }
                    }

                    else -> {
                        // A full page moves the offset to 9, so the next load-more asks for rows 9
                        // to 17.
                        mOffset += mLimit
                        setState {
                            copy(
                                refreshStatus = RefreshStatus.RefreshSuccess,
                                loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(true),
                                data = list.toMutableList()
                            )
                        }
                    }
                }
            } else {
                // Only the refresh status changes, and the previously shown data stays.
                setState { copy(refreshStatus = RefreshStatus.RefreshFail(Error(result.msg))) }
            }
        }
    }

    /**
     * 加载更多数据
     */
    @Suppress("UNCHECKED_CAST")
    private fun loadDataMore() {
        viewModelScope.launch(Dispatchers.IO) {
            setState { copy(loadMoreStatus = LoadMoreStatus.LoadMoreLoading) }
            val queryMap: MutableMap<String, Any> = mutableMapOf()
            queryMap["enable"] = 1
            queryMap["type"] = mType ?: "1"
            // Uses the offset left by the last full page, for example 18 after a full initial load
            // and one full load-more.
            queryMap["offset"] = mOffset
            queryMap["limit"] = mLimit
            val result =
                ApiFactory.getInstance().create(ApiService::class.java).getComboList(queryMap)
            if (result.success()) {
                val list = result.data?.list
                when {
                    // No further rows arrived, so the existing data is kept and paging is marked
                    // finished.
                    list.isNullOrEmpty() -> {
                        setState {
                            copy(
                                loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(
                                    false
                                )
                            )
                        }
                    }

                    list.size < mLimit -> {
                        setState {
                            copy(
                                loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(
                                    false
                                ),
                                data = (this.data + list.toMutableList()).toMutableList()
                            )
                        }
                    }

                    else -> {
                        mOffset += mLimit
                        setState {
                            copy(
                                loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(
                                    true
                                ),
                                data = (this.data + list.toMutableList()).toMutableList()
                            )
                        }
                    }
                }
            } else {
                // mOffset was not advanced, so the next load-more requests the same page again.
                setState { copy(loadMoreStatus = LoadMoreStatus.LoadMoreFail(Error(result.msg))) }
            }
        }
    }
}
