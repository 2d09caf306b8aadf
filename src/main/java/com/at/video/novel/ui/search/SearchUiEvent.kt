/*
 * Events the activity sends: SearchDataKey on each edit, AddHistory on submit.
 */
package com.at.video.novel.ui.search

import com.at.common.mvi.IUiEvent

sealed class SearchUiEvent : IUiEvent {

    data class SearchDataKey(val keyword: String?) : SearchUiEvent()

    data class AddHistory(val keyword: String?) : SearchUiEvent()
}
