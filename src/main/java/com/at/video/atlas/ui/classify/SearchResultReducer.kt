/*
 * Reducer that replaces the list with dataTransfer's result for the condition items and search
 * results, unlike AppendDataReducer, which appends.
 */
package com.at.video.atlas.ui.classify

import com.at.common.status.LoadMoreStatus

internal class SearchResultReducer(
    private val viewModel: ClassifyViewModel,
    private val condition: List<Any>,
    private val searchData: List<Any>,
) : (ClassifyUiState) -> ClassifyUiState {
    override fun invoke(state: ClassifyUiState): ClassifyUiState {
        val newData = viewModel.dataTransfer(condition, searchData)
        // hasMore is read when this runs.
        return state.copy(loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(viewModel.hasMore), data = newData)
    }
}
