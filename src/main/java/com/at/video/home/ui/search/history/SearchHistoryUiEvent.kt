/*
 * Events the search history screen sends to SearchHistoryViewModel: add a keyword, load the stored
 * list, or clear it.
 */
package com.at.video.home.ui.search.history

import com.at.common.mvi.IUiEvent

sealed class SearchHistoryUiEvent : IUiEvent {

    data class AddHistoryData(
        val keyword: String
    ) :
        SearchHistoryUiEvent()

    object InitHistoryData : SearchHistoryUiEvent()
    object ClearHistoryData : SearchHistoryUiEvent()
}
