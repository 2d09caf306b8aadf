/*
 * Result-screen events: refresh, load more, initial load, and a search carrying a non-null
 * keyword.
 */
package com.at.video.novel.ui.search.result

import com.at.common.mvi.IUiEvent

sealed class SearchResultUiEvent : IUiEvent {
    object RefreshData : SearchResultUiEvent()

    object LoadDataMore : SearchResultUiEvent()

    object InitLoadData : SearchResultUiEvent()

    data class SearchData(val keyword: String) : SearchResultUiEvent()
}
