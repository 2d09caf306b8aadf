/*
 * Passes each non-null level value to the player view; null values are skipped.
 */
package com.at.video.player.ui.player

import com.at.common.mvi.collectState

suspend fun PlayerActivity.observeLevel() {
    viewModel.state.collectState(PlayerUiState::level) { levelData ->
        levelData?.run {
            requireBinding().pvPlayer.setLevelData(this)
        }
    }
}
