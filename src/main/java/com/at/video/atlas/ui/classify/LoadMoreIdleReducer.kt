/*
 * Stateless reducer that resets the load-more status to idle and changes nothing else.
 */
package com.at.video.atlas.ui.classify

import com.at.common.status.LoadMoreStatus

internal object LoadMoreIdleReducer : (ClassifyUiState) -> ClassifyUiState {
    override fun invoke(state: ClassifyUiState) = state.copy(loadMoreStatus = LoadMoreStatus.LoadMoreIdle)
}
