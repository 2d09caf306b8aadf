/*
 * Reducer that marks the page empty. refreshStatus becomes success only when the load came from
 * pull-to-refresh, so false gives RefreshIdle.
 */
package com.at.video.home.ui.classify

import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus

internal class InitRefreshStateUpdate(private val isRefresh: Boolean) :
    (ClassifyUiState) -> ClassifyUiState {
    override fun invoke(state: ClassifyUiState): ClassifyUiState =
        state.copy(
            pageStatus = PageStatus.Empty,
            refreshStatus = if (isRefresh) RefreshStatus.RefreshSuccess else RefreshStatus.RefreshIdle
        )
}
