/*
 * Reducer that puts the page into an error status carrying the given throwable, while every other
 * state field keeps its value.
 */
package com.at.video.player.ui.player

import com.at.common.status.PageStatus

/**
 * 错误
 */
class ErrorStateUpdate(
    private val error: Throwable

) : (PlayerUiState) -> PlayerUiState {
    override fun invoke(state: PlayerUiState): PlayerUiState {
        return state.copy(
            pageStatus = PageStatus.Error(error)
        )
    }
}
