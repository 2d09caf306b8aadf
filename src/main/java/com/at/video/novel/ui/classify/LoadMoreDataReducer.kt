/*
 * Reducer that appends a loaded page to the current list and marks load-more successful, reading
 * hasMore from the view model when it runs.
 */
package com.at.video.novel.ui.classify

import com.at.common.status.LoadMoreStatus

@Suppress("UNCHECKED_CAST")
internal class LoadMoreDataReducer(
    private val data: List<Any>,
    private val viewModel: ClassifyViewModel,
) : (ClassifyUiState) -> ClassifyUiState {
    /**
     * 更新数据
     */
    override fun invoke(oldValue: ClassifyUiState): ClassifyUiState {
        // Plus builds a new list, so 20 old items plus 10 new gives 30 without changing the
        // previous state's list.
        val newData = oldValue.data+data
        return oldValue.copy(
            loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(viewModel.hasMore),
            data = newData,
        )
    }
}
