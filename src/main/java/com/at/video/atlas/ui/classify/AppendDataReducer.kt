/*
 * Reducer that appends a fetched page of items to the displayed list and records a successful
 * load-more.
 */
package com.at.video.atlas.ui.classify

import com.at.common.status.LoadMoreStatus

internal class AppendDataReducer(
    private val items: List<Any>,
    private val viewModel: ClassifyViewModel,
) : (ClassifyUiState) -> ClassifyUiState {
    override fun invoke(state: ClassifyUiState): ClassifyUiState {
        val newData = state.data + items
        // hasMore is read when the reducer runs, not when it is built.
        return state.copy(
            loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(viewModel.hasMore),
            data = newData,
        )
    }
}
