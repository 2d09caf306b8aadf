/*
 * Reducer that puts the page into an error status holding the given throwable.
 */
package com.at.video.atlas.ui.classify

import com.at.common.status.PageStatus

internal class ErrorPageReducer(private val error: Throwable) :
    (ClassifyUiState) -> ClassifyUiState {
    override fun invoke(state: ClassifyUiState) = state.copy(pageStatus = PageStatus.Error(error))
}
