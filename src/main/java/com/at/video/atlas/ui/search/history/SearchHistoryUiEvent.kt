/*
 * Events for the history list: add one keyword, load stored history, or clear it.
 */
package com.at.video.atlas.ui.search.history

import com.at.common.mvi.IUiEvent

sealed class SearchHistoryUiEvent : IUiEvent {
    data class AddHistoryData(val keyword: String) : SearchHistoryUiEvent()
    object InitHistoryData : SearchHistoryUiEvent()
    object ClearHistoryData : SearchHistoryUiEvent()
}
