/*
 * Reducer that switches the whole page to loading and leaves every other state field unchanged.
 */
package com.at.video.home.ui.classify

import com.at.common.status.PageStatus

internal object InitLoadingPageUpdate : (ClassifyUiState) -> ClassifyUiState {
    override fun invoke(state: ClassifyUiState): ClassifyUiState =
        state.copy(pageStatus = PageStatus.Loading)
}
