/*
 * Marks a refresh in progress by changing only the refresh status, so page status and loaded data
 * keep their values.
 */
package com.at.video.player.ui.player

import com.at.common.status.RefreshStatus

/**
 * 刷新加载
 */
object RefreshLoadingStateUpdate :
    (PlayerUiState) -> PlayerUiState {
    override fun invoke(state: PlayerUiState): PlayerUiState {
        return state.copy(
            refreshStatus = RefreshStatus.RefreshLoading,
        )
    }
}
