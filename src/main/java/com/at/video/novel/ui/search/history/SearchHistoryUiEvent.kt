/*
 * Events the search history screen sends: load stored history, clear it, or add one keyword.
 */
package com.at.video.novel.ui.search.history

import com.at.common.mvi.IUiEvent

sealed class SearchHistoryUiEvent : IUiEvent {
    object InitHistoryData : SearchHistoryUiEvent()

    object ClearHistoryData : SearchHistoryUiEvent()

    data class AddHistoryData(val keyword: String) : SearchHistoryUiEvent()

}
