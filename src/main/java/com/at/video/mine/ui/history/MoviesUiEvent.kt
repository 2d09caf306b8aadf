/*
 * Events the movies history screen sends: list loads (initial, refresh, more), a header request
 * with a type code, and selection and delete actions.
 */
package com.at.video.mine.ui.history

import com.at.common.mvi.IUiEvent
import com.at.video.mine.entity.HistoryBean

sealed class MoviesUiEvent : IUiEvent {
    data class HeadData(val type: Int) : MoviesUiEvent()
    object InitLoadData : MoviesUiEvent()
    object RefreshData : MoviesUiEvent()
    object LoadDataMore : MoviesUiEvent()
    /**
     * Carries both the selected item and its position in the list.
     */
    data class SelectOrUnselect(val info: HistoryBean, val position: Int) : MoviesUiEvent()
    object Cancel : MoviesUiEvent()
    object Delete : MoviesUiEvent()
    object SelectAll : MoviesUiEvent()
    object CancelAll : MoviesUiEvent()
}
