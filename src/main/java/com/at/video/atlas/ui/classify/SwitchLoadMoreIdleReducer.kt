/*
 * Stateless reducer that sets the load-more status to idle, with the same effect as
 * LoadMoreIdleReducer.
 */
package com.at.video.atlas.ui.classify

import com.at.common.status.LoadMoreStatus

internal object SwitchLoadMoreIdleReducer : (ClassifyUiState) -> ClassifyUiState {
    override fun invoke(state: ClassifyUiState) = state.copy(loadMoreStatus = LoadMoreStatus.LoadMoreIdle)
}
