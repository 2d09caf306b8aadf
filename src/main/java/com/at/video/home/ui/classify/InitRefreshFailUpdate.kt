/*
 * Reducer that marks pull-to-refresh as failed with its cause, leaving page status and list data
 * untouched.
 */
package com.at.video.home.ui.classify

import com.at.common.status.RefreshStatus

internal class InitRefreshFailUpdate(private val error: Throwable) :
    (ClassifyUiState) -> ClassifyUiState {
    override fun invoke(state: ClassifyUiState): ClassifyUiState =
        state.copy(refreshStatus = RefreshStatus.RefreshFail(error))
}
