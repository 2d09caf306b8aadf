/*
 * Reducer that puts the page into an error state with a fixed server-error throwable while keeping
 * the list and load-more status.
 */
package com.at.video.novel.ui.classify

import com.at.common.status.PageStatus

internal object ServerErrorReducer : (ClassifyUiState) -> ClassifyUiState {
    /**
     * 更新数据
     */
    override fun invoke(oldValue: ClassifyUiState):ClassifyUiState {
        return oldValue.copy(pageStatus = PageStatus.Error(Throwable("服务器异常")))
    }
}
