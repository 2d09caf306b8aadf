/*
 * Defines the two events the search screen sends: a keyword change and a request to record
 * history.
 */
package com.at.video.home.ui.search

import com.at.common.mvi.IUiEvent

/**
 * 可以有参数，也可以没有参数
 * 如果有参数，就封装在事件中传给ViewModel
 */
sealed class SearchUiEvent : IUiEvent {
    data class SearchDataKey(val keyword: String?) : SearchUiEvent()
    data class AddHistory(val keyword: String?) : SearchUiEvent()
}
