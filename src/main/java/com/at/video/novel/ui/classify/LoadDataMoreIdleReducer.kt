/*
 * Reducer that resets the load-more status to idle on a copy of the UI state.
 */
package com.at.video.novel.ui.classify

import com.at.common.status.LoadMoreStatus

@Suppress("UNCHECKED_CAST")
internal object LoadDataMoreIdleReducer : (ClassifyUiState) -> ClassifyUiState {
    /**
     * 更新加载更多状态为空闲
     */
    override fun invoke(oldValue: ClassifyUiState): ClassifyUiState {
        // copy keeps the list and page status unchanged.
        return oldValue.copy(loadMoreStatus = LoadMoreStatus.LoadMoreIdle)
    }
}
