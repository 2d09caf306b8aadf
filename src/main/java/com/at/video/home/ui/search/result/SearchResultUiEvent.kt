/*
 * Sealed set of search result events: first load, refresh, load more, and search with a keyword.
 */
package com.at.video.home.ui.search.result

import com.at.common.mvi.IUiEvent

sealed class SearchResultUiEvent : IUiEvent {
    object InitLoadData : SearchResultUiEvent()

    object RefreshData:SearchResultUiEvent()

    object LoadDataMore:SearchResultUiEvent()

    /**
     * The only event that carries data: the keyword to search for.
     */
    data class SearchData(val keyword: String) : SearchResultUiEvent()
}
