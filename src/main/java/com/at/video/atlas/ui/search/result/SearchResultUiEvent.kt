/*
 * Input events of the search results view model; only SearchData carries data, the keyword.
 */
package com.at.video.atlas.ui.search.result

import com.at.common.mvi.IUiEvent

sealed class SearchResultUiEvent : IUiEvent {
    object InitLoadData : SearchResultUiEvent()

    object RefreshData : SearchResultUiEvent()

    object LoadDataMore : SearchResultUiEvent()

    data class SearchData(val keyword: String) : SearchResultUiEvent()
}
