/*
 * Handles add, load and clear events for search history by persisting it through CacheHelper under
 * SHARED_HIS_DATA and mirroring it into state as a list of strings. When a handler changes the
 * cache, it writes the cache first and then sets state, so the shown list follows the stored
 * string.
 */
package com.at.video.atlas.ui.search.history

import android.app.Application
import com.at.common.global.CacheHelper
import com.at.common.mvi.BaseAndroidViewModel
import com.at.common.status.PageStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Keeps the search history as a comma-separated string in [CacheHelper], newest entry first.
 */
@HiltViewModel
class SearchHistoryViewModel @Inject constructor(application: Application) :
    BaseAndroidViewModel<SearchHistoryUiState, SearchHistoryUiEvent, SearchHistoryUiEffect>(
        application
    ) {

    companion object {
        const val SHARED_HIS_DATA = "shared_atlas_history_data"
        /**
         * Cap on stored entries; reaching it makes an add drop the oldest, last entry.
         */
        const val MAX_DATA = 10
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
        if (keyword.isEmpty()) {
            return
        }
        val currHisTxt = CacheHelper.getInstance().getString(SHARED_HIS_DATA, null)
        val newHisTxt = StringBuilder()
        if (currHisTxt.isNullOrEmpty()) {
            newHisTxt.append(keyword)
            CacheHelper.getInstance().putString(SHARED_HIS_DATA, keyword)
        } else {
            val split = currHisTxt.split(",")
            // A keyword already present returns early, so it is not moved to the front and state
            // is not updated.
            split.forEach {
                if (it == keyword) {
                    return
                }
            }
            newHisTxt.append("$keyword,")
            // Example: with 10 stored entries, the last one is dropped and the new keyword leads,
            // keeping 10; with 9, all are kept, giving 10.
            if (split.size >= MAX_DATA) {
                newHisTxt.append(split.subList(0, split.size - 1).joinToString(","))
            } else {
                newHisTxt.append(currHisTxt)
            }
            CacheHelper.getInstance().putString(SHARED_HIS_DATA, newHisTxt.toString())
        }
        setState {
            // Splitting the freshly built string, not re-reading the cache, yields the list just
            // written.
            copy(pageStatus = PageStatus.Success, data = newHisTxt.split(","))
        }
    }

    private fun initHistoryData() {
        val currHisTxt = CacheHelper.getInstance().getString(SHARED_HIS_DATA, null)
        // An empty cache marks loading as done but leaves data as it was.
        if (currHisTxt.isNullOrEmpty()) {
            setState { copy(pageStatus = PageStatus.Success) }
        } else {
            setState { copy(pageStatus = PageStatus.Success, data = currHisTxt.split(",")) }
        }
    }

    private fun clearHistoryData() {
        // Only data is cleared; pageStatus keeps its current value.
        CacheHelper.getInstance().putString(SHARED_HIS_DATA, null)
        setState { copy(data = null) }
    }
}
