/*
 * Reducer for an empty load-more page: the list stays as is and the status becomes success with
 * false, where LoadMoreDataReducer passes viewModel.hasMore.
 */
package com.at.video.novel.ui.classify

import com.at.common.status.LoadMoreStatus

@Suppress("UNCHECKED_CAST")
internal object LoadMoreEmptyReducer : (ClassifyUiState) -> ClassifyUiState {
    /**
     * 更新数据
     */
    override fun invoke(oldValue: ClassifyUiState): ClassifyUiState {
        return oldValue.copy(loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(false))
    }
}
