/*
 * Reducer that sets the page status to an error holding the given throwable while the list and
 * load-more status carry over unchanged.
 */
package com.at.video.novel.ui.classify

import com.at.common.status.PageStatus

@Suppress("UNCHECKED_CAST")
internal class SwitchErrorReducer(private val throwable: Throwable) : (ClassifyUiState) -> ClassifyUiState {
    /**
     * 更新PageStatus为错误状态
     */
    override fun invoke(oldValue: ClassifyUiState):ClassifyUiState {
        return oldValue.copy(pageStatus = PageStatus.Error(throwable))
    }
}
