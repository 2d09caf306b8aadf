/*
 * Stateless reducer that puts the page into an error status with a fixed message.
 */
package com.at.video.atlas.ui.classify

import com.at.common.status.PageStatus

internal object PageErrorReducer : (ClassifyUiState) -> ClassifyUiState {
    override fun invoke(state: ClassifyUiState): ClassifyUiState =
        state.copy(pageStatus = PageStatus.Error(Throwable("服务器异常")))
}
