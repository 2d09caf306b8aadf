/*
 * Stateless reducer that sets the page status to loading and copies all other fields unchanged.
 */
package com.at.video.player.ui.player

import com.at.common.status.PageStatus

/**
 * 普通加载
 */
object LoadingStateUpdate :
    (PlayerUiState) -> PlayerUiState {
    override fun invoke(state: PlayerUiState): PlayerUiState {
        return state.copy(
            pageStatus = PageStatus.Loading
        )
    }
}
