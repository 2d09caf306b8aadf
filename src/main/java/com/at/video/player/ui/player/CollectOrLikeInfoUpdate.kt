/*
 * Reducer that returns a copy of the player state with both the item list and the current video
 * info replaced.
 */
package com.at.video.player.ui.player

import com.at.video.player.entity.VideoBean

internal class CollectOrLikeInfoUpdate(private val newData: List<Any>, private val info: VideoBean) :
    (PlayerUiState) -> PlayerUiState {
    override fun invoke(oldState: PlayerUiState) = oldState.copy(data = newData, info = info)
}
