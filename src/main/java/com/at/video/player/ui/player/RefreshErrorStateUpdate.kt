/*
 * Reducer for a failed refresh that writes the throwable into the page status as an error and
 * leaves the refresh status as it was.
 */
package com.at.video.player.ui.player

import com.at.common.status.PageStatus

/**
 * 刷新错误
 */
class RefreshErrorStateUpdate(
    private val error: Throwable

) : (PlayerUiState) -> PlayerUiState {
    override fun invoke(state: PlayerUiState): PlayerUiState {
        return state.copy(
            pageStatus = PageStatus.Error(error)
        )
    }
}
