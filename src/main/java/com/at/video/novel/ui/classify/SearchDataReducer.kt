/*
 * Reducer for a fresh search result: the view model's dataTransfer merges the filter conditions
 * with the results, and the output replaces the list.
 */
package com.at.video.novel.ui.classify

import com.at.common.status.LoadMoreStatus

@Suppress("UNCHECKED_CAST")
internal class SearchDataReducer(
    private val viewModel: ClassifyViewModel,
    private val condition:List<Any>,
    private val searchData:List<Any>,
) : (ClassifyUiState) -> ClassifyUiState {
    /**
     * 更新数据
     */
    override fun invoke(oldValue: ClassifyUiState): ClassifyUiState {
        val newData = viewModel.dataTransfer(
            condition,
            searchData
        )
        // hasMore is read when this reducer runs, so it should already reflect this response
        // before setState applies the reducer.
        return oldValue.copy(
            loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(viewModel.hasMore),
            data = newData,
        )
    }
}
