/*
 * Reducer that marks load-more as failed with the given error, keeping the list and page status.
 */
package com.at.video.atlas.ui.classify

import com.at.common.status.LoadMoreStatus

internal class LoadMoreFailReducer(private val error: Throwable) :
    (ClassifyUiState) -> ClassifyUiState {
    override fun invoke(state: ClassifyUiState) = state.copy(loadMoreStatus = LoadMoreStatus.LoadMoreFail(error))
}
