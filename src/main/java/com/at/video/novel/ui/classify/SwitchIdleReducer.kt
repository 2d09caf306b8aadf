/*
 * Reducer that resets the load-more status to idle and keeps the list and page status, giving the
 * same result as LoadDataMoreIdleReducer.
 */
package com.at.video.novel.ui.classify

import com.at.common.status.LoadMoreStatus

@Suppress("UNCHECKED_CAST")
internal object SwitchIdleReducer : (ClassifyUiState) -> ClassifyUiState {
    /**
     * 重置状态
     */
    override fun invoke(oldValue: ClassifyUiState):ClassifyUiState {
        return oldValue.copy(loadMoreStatus = LoadMoreStatus.LoadMoreIdle)
    }
}
