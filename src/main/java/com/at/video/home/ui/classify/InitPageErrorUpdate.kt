/*
 * Reducer that puts the whole page into an error state carrying the thrown cause, with other
 * fields unchanged.
 */
package com.at.video.home.ui.classify

import com.at.common.status.PageStatus

internal class InitPageErrorUpdate(private val error: Throwable) :
    (ClassifyUiState) -> ClassifyUiState {
    override fun invoke(state: ClassifyUiState): ClassifyUiState =
        state.copy(pageStatus = PageStatus.Error(error))
}
