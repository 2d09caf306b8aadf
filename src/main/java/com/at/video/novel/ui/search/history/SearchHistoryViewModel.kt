/*
 * Keeps search history as one comma-joined string in CacheHelper under SHARED_HIS_DATA and mirrors
 * it into SearchHistoryUiState. handleEvent sends each event to a private method that reads or
 * writes the cache first and then calls setState. The newest keyword sits at the front, a repeated
 * keyword is ignored, and at most MAX_DATA entries are kept.
 */
package com.at.video.novel.ui.search.history

import android.app.Application

import com.at.common.global.CacheHelper
import com.at.common.mvi.BaseAndroidViewModel
import com.at.common.status.PageStatus

import javax.inject.Inject

class SearchHistoryViewModel @Inject constructor(application: Application) :
    BaseAndroidViewModel<SearchHistoryUiState, SearchHistoryUiEvent, SearchHistoryUiEffect>(
        application
    ) {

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
        // An empty keyword changes neither the cache nor the state.
        if (keyword.isEmpty()) return
        val srcStr = CacheHelper.getInstance().getString(SHARED_HIS_DATA, null)
        val hisSb = StringBuilder()
        if (srcStr.isNullOrEmpty()) {
            hisSb.append(keyword)
            CacheHelper.getInstance().putString(SHARED_HIS_DATA, keyword)
        } else {
            val array = srcStr.split(",")
            array.forEach {
                // Because forEach is inline, this return leaves addHistoryData itself, so a
                // repeated keyword keeps its old position and no state is set.
                if (it == keyword) return
            }
            hisSb.append("$keyword,")
            // Example with 10 stored "a,...,j" and new "k": drops "j" and stores "k,a,...,i",
            // still ten.
            if (array.size >= MAX_DATA) {
                hisSb.append(array.subList(0, array.size - 1).joinToString(","))
            } else {
                hisSb.append(srcStr)
            }
            CacheHelper.getInstance().putString(SHARED_HIS_DATA, hisSb.toString())
        }
        setState {
            // This is a positional copy, pageStatus then data. The list is split back out of the
            // string just stored, e.g. "k,a,b" gives [k, a, b].
            copy(PageStatus.Success, hisSb.split(","))
        }
    }

    private fun initHistoryData() {
        val historyData = CacheHelper.getInstance().getString(SHARED_HIS_DATA, null)
        if (historyData.isNullOrEmpty()) {
            // With nothing stored, data keeps its current value (null at start), and only the
            // Loading status ends.
            setState { copy(pageStatus = PageStatus.Success) }
        } else {
            setState { copy(PageStatus.Success, historyData.split(",")) }
        }
    }

    private fun clearHistoryData() {
        CacheHelper.getInstance().putString(SHARED_HIS_DATA, null)
        // pageStatus is left as it was, so a cleared list still shows its last status.
        setState { copy(data = null) }
    }

    companion object {
        const val SHARED_HIS_DATA = "shared_novel_history_data"

        // 固定历史记录最大数量为十个
        const val MAX_DATA = 10
    }
}
