/*
 * Reducer for the start of a pull-to-refresh. It also clears any earlier load-more result while
 * the refresh runs.
 */
package com.at.video.home.ui.classify

import com.at.common.status.LoadMoreStatus
import com.at.common.status.RefreshStatus

internal object InitRefreshLoadingUpdate : (ClassifyUiState) -> ClassifyUiState {
    override fun invoke(state: ClassifyUiState): ClassifyUiState =
        state.copy(
            refreshStatus = RefreshStatus.RefreshLoading,
            loadMoreStatus = LoadMoreStatus.LoadMoreIdle
        )
}
