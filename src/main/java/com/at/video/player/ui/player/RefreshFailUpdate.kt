/*
 * State reducer that copies PlayerUiState with a RefreshFail status holding the error, leaving
 * every other field unchanged.
 */
package com.at.video.player.ui.player

import com.at.common.status.RefreshStatus

internal class RefreshFailUpdate( val e: Throwable) :
    Function1<PlayerUiState, PlayerUiState> {

    override fun invoke(old: PlayerUiState): PlayerUiState {
        return old.copy(
            refreshStatus = RefreshStatus.RefreshFail(e))
    }
}
