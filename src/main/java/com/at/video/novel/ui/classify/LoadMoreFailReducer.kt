/*
 * Reducer that records a load-more failure, wrapping the given throwable in the failed status
 * while the list and page status carry over.
 */
package com.at.video.novel.ui.classify

import com.at.common.status.LoadMoreStatus

@Suppress("UNCHECKED_CAST")
internal class LoadMoreFailReducer(private val throwable: Throwable) : (ClassifyUiState) -> ClassifyUiState {
    /**
     * 更新数据
     */
    override fun invoke(oldValue: ClassifyUiState): ClassifyUiState {
        return oldValue.copy(loadMoreStatus = LoadMoreStatus.LoadMoreFail(throwable))
    }
}
