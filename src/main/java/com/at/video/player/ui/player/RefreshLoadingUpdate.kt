/*
 * Stateless reducer that copies PlayerUiState with the refresh status set to loading and keeps
 * every other field.
 */
package com.at.video.player.ui.player

import com.at.common.status.RefreshStatus

internal object RefreshLoadingUpdate : Function1<PlayerUiState, PlayerUiState> {

    override fun invoke(old: PlayerUiState): PlayerUiState {
        return old.copy(
            refreshStatus = RefreshStatus.RefreshLoading)
    }
}
