/*
 * Reducer that copies only the detail's watch history into state, leaving every other field as it
 * was.
 */
package com.at.video.player.ui.player

import com.at.video.player.entity.VideoDetailBean

class SetWatchHistoryState(

    private val info: VideoDetailBean

) : (PlayerUiState) -> PlayerUiState {

    override fun invoke(state: PlayerUiState): PlayerUiState =
        state.copy(watchHistory = info.watch_history)
}
