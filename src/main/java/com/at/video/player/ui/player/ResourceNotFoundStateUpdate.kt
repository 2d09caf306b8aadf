/*
 * Puts the page into an error status holding a new throwable whose message is a fixed not-found
 * text.
 */
package com.at.video.player.ui.player

import com.at.common.status.PageStatus

/**
 * 资源不存在
 */
object ResourceNotFoundStateUpdate :
    (PlayerUiState) -> PlayerUiState {
    override fun invoke(state: PlayerUiState): PlayerUiState {
        return state.copy(
            pageStatus = PageStatus.Error(Throwable("资源不存在")),
        )
    }
}
