/*
 * Stateless reducer that marks load-more as succeeded with no pages left, keeping the list.
 */
package com.at.video.atlas.ui.classify

import com.at.common.status.LoadMoreStatus

internal object NoMoreReducer : (ClassifyUiState) -> ClassifyUiState {
    override fun invoke(state: ClassifyUiState) = state.copy(loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(false))
}
