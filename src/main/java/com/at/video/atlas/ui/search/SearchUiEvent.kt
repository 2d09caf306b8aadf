/*
 * Events the search screen sends to its view model: the live input keyword and submitted keywords
 * to add to history.
 */
package com.at.video.atlas.ui.search

import com.at.common.mvi.IUiEvent

sealed class SearchUiEvent : IUiEvent {
    data class SearchDataKey(val keyword: String?) : SearchUiEvent()
    data class AddHistory(val keyword: String?) : SearchUiEvent()
}
