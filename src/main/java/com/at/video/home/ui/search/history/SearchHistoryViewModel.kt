/*
 * Keeps a recent-search list stored as one comma-joined string in CacheHelper under
 * SHARED_HIS_DATA and copies it into SearchHistoryUiState. handleEvent sends each event to one
 * handler: InitHistoryData loads the stored string, AddHistoryData puts a new keyword at the front
 * with at most MAX_DATA entries, and ClearHistoryData erases both the stored string and the list.
 * Each handler reads or rewrites the cache before it updates state, so the cache is the source of
 * truth.
 */
package com.at.video.home.ui.search.history

import android.app.Application

import com.at.common.global.CacheHelper
import com.at.common.mvi.BaseAndroidViewModel
import com.at.common.status.PageStatus

import javax.inject.Inject

class SearchHistoryViewModel @Inject constructor(application: Application) :
    BaseAndroidViewModel<SearchHistoryUiState, SearchHistoryUiEvent, SearchHistoryUiEffect>(
        application
    ) {

    companion object {
        const val MAX_DATA = 10
        const val SHARED_HIS_DATA = "shared_history_data"
    }

    override fun providerInitialState(): SearchHistoryUiState {
        return SearchHistoryUiState()
    }

    override fun handleEvent(event: SearchHistoryUiEvent) {
        when (event) {
            is SearchHistoryUiEvent.AddHistoryData -> {
                addHistoryData(event.keyword)
            }

            is SearchHistoryUiEvent.InitHistoryData -> {
                initHistoryData()
            }

            is SearchHistoryUiEvent.ClearHistoryData -> {
                clearHistoryData()
            }
        }
    }


    private fun addHistoryData(keyword: String) {
        // An empty keyword leaves both the cache and the state untouched.
        if (keyword.isEmpty()) return

        val history = CacheHelper.getInstance().getString(SHARED_HIS_DATA, null)

        val stringBuilder = StringBuilder()

        if (!history.isNullOrEmpty()) {
            val list = history.run { split(",") }
            // Keywords already in the history are not stored again
            list.forEach {
                if (it == keyword) {
                    // This return also skips setState, so a repeated keyword does not move to the
                    // front.
                    return
                }
            }

            stringBuilder.append("$keyword,")

            // At the cap the last (oldest) entry is dropped: with 10 stored, "new," plus the first
            // 9 gives 10 entries again.
            if (list.size >= MAX_DATA) {
                stringBuilder.append(list.run { subList(0, list.size - 1).joinToString(",") })
            } else {
                stringBuilder.append(history)
            }
            CacheHelper.getInstance().putString(SHARED_HIS_DATA, stringBuilder.toString())
        } else {
            // With no earlier history, the keyword is stored alone with no trailing comma.
            stringBuilder.append(keyword)
            CacheHelper.getInstance().putString(SHARED_HIS_DATA, keyword)
        }
        // The list is split from the text just written, so state matches the cache.
        setState {
            copy(
                pageStatus = PageStatus.Success,
                data = stringBuilder.split(",")
            )
        }
    }

    private fun initHistoryData() {
        val history = CacheHelper.getInstance().getString(SHARED_HIS_DATA, null)

        // Empty storage still ends loading with Success, and data is left as it was.
        if (history.isNullOrEmpty()) {
            setState {
                copy(pageStatus = PageStatus.Success)
            }
        } else {
            setState {
                copy(
                    pageStatus = PageStatus.Success,
                    data = history.split(",")
                )
            }
        }
    }

    private fun clearHistoryData() {
        CacheHelper.getInstance().putString(SHARED_HIS_DATA, null)
        // pageStatus is not changed here, so it keeps its last value.
        setState { copy(data = null) }
    }
}
