/*
 * Loads a paged list of purchase details and publishes it as DetailUiState. Each incoming event
 * starts one of three coroutines on Dispatchers.IO. Each coroutine calls getPurchasesDetails with
 * offset and limit parameters and writes the outcome through setState. All three share mOffset:
 * refresh resets it to zero, and a loader moves it forward by one page only when a page fills the
 * limit. Initial load and refresh replace the list with a leading 0 followed by the rows, while
 * load-more appends rows to the existing list.
 */
package com.at.video.member.ui.detail

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.at.common.mvi.BaseAndroidViewModel
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.member.http.ApiService
import com.altemex.network.ApiFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DetailViewModel(application: Application) : BaseAndroidViewModel<DetailUiState, DetailUiEvent, DetailUiEffect>(application) {

    override fun providerInitialState(): DetailUiState = DetailUiState()

    override fun handleEvent(event: DetailUiEvent) {
        when (event) {
            is DetailUiEvent.InitLoadData ->{
                initData()
            }
            is DetailUiEvent.RefreshData ->{
                refreshData()
            }
            is DetailUiEvent.LoadMoreData ->{
                loadMoreData()
            }
        }
    }

    /**
     * Offset sent with the next request. All three loaders read it, and it grows by mLimit only
     * after a page with at least mLimit rows, so a short page leaves it unchanged.
     */
    private var mOffset = 0
    /**
     * Page size. With 9, a first page of 9 rows moves mOffset from 0 to 9 and reports more data. A
     * following page of 4 rows is appended, leaves mOffset at 9 and reports no more.
     */
    private var mLimit = 9

    private fun loadMoreData() {
        viewModelScope.launch(Dispatchers.IO) {
            setState { copy(loadMoreStatus = LoadMoreStatus.LoadMoreLoading) }
            val params = mutableMapOf<String, Any>()
            params["offset"] = mOffset
            params["limit"] = mLimit

            val service = ApiFactory.instance.create(ApiService::class.java)
            val rep = service.getPurchasesDetails(params)
            if (rep.success()) {
                val data = rep.data?.list
                // An empty or null list ends paging without touching data. A short page is
                // appended as the last one. Only a full page advances the offset and keeps
                // load-more enabled.
                when {
                    data.isNullOrEmpty() -> {
                        setState { copy(loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(false)) }
                    }
                    data.size < mLimit -> {
                        setState {
                            copy(
                                data = this.data + data,
                                loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(false)
                            )
                        }
                    }
                    else -> {
                        mOffset += mLimit
                        setState {
                            copy(
                                data = this.data + data,
                                loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(true)
                            )
                        }
                    }
                }
            } else {
                // On failure neither the list nor mOffset changes, so a retry requests the same
                // offset again.
                setState { copy(loadMoreStatus = LoadMoreStatus.LoadMoreFail(Error(rep.msg))) }
            }

        }
    }

    /**
     * Also puts loadMoreStatus back to idle before the request, clearing any earlier finished or
     * failed load-more state.
     */
    private fun refreshData() {
        viewModelScope.launch(Dispatchers.IO) {
            setState {
                copy(
                    refreshStatus = RefreshStatus.RefreshLoading,
                    loadMoreStatus = LoadMoreStatus.LoadMoreIdle
                )

            }
            // Restarting at offset 0 fetches the first page again, and the result replaces the
            // whole list.
            mOffset = 0
            val params = mutableMapOf<String, Any>()
            params["offset"] = mOffset
            params["limit"] = mLimit
            val service = ApiFactory.instance.create(ApiService::class.java)
            val rep = service.getPurchasesDetails(params)
            if (rep.success()) {
                val data = rep.data?.list
                when {
                    data.isNullOrEmpty() -> {
                        setState {
                            copy(
                                pageStatus = PageStatus.Empty,
                                refreshStatus = RefreshStatus.RefreshSuccess,
                                loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(false),
                            )
                        }
                    }
                    data.size < mLimit -> {
                        val list = mutableListOf<Any>()
                        // Uses the same leading 0 as initData. loadMoreData only appends rows, so
                        // this stays the single first element.
                        list.add(0)
                        list.addAll(data)
                        setState {
                            copy(
                                data = list,
                                refreshStatus = RefreshStatus.RefreshSuccess,
                                loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(false)
                            )
                        }
                    }
                    else -> {
                        mOffset += mLimit
                        val list = mutableListOf<Any>()
                        list.add(0)
                        list.addAll(data)
                        setState {
                            copy(
                                data = list,
                                refreshStatus = RefreshStatus.RefreshSuccess,
                                loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(true)
                            )
                        }
                    }
                }
            } else {
                // Only refreshStatus changes, so the previously shown data and pageStatus stay in
                // place after a failed refresh.
                setState {
                    copy(
                        refreshStatus = RefreshStatus.RefreshFail(Error(rep.msg))
                    )
                }
            }
        }
    }

    /**
     * Uses the current mOffset instead of resetting it, and reports progress through pageStatus
     * rather than refreshStatus.
     */
    private fun initData() {
        viewModelScope.launch(Dispatchers.IO) {
            setState { copy(pageStatus = PageStatus.Loading) }
            val params = mutableMapOf<String, Any>()
            params["offset"] = mOffset
            params["limit"] = mLimit


            val rep = ApiFactory.instance.create(ApiService::class.java).getPurchasesDetails(params)
            // A failed response sets the page error and ends the coroutine before any list or
            // offset change.
            if (!rep.success()) return@launch setState { copy(pageStatus = PageStatus.Error(Error(rep.msg))) }
            // A null list becomes empty, so the page still reaches Success holding only the header
            // element.
            val data = rep.data?.list.orEmpty()
            // Exact equality: a page of 9 rows moves the offset to 9, and any shorter page leaves
            // it.
            if (data.size == mLimit) mOffset += mLimit
            val list = mutableListOf<Any>()
            // The list starts with the header element 0, ahead of the fetched rows.
            list.add(0)
            list.addAll(data)
            // Load-more is enabled only when a full page came back, the same test as the offset
            // check above.
            setState {
                copy(
                    pageStatus = PageStatus.Success,
                    data = list,
                    loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(data.size == mLimit)
                )
            }
        }
    }

}
