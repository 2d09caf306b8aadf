/*
 * Reducer that records a collect status for the item at a parent and child position, leaving the
 * rest of the player state unchanged.
 */
package com.at.video.player.ui.player

import com.at.video.player.entity.UpdatePlayerCollectStatus

internal class LikeVideoCollectUpdate(
    private val parentPos: Int,
    private val childPos: Int,
    private val realIsCollect: Int
) :
    (PlayerUiState) -> PlayerUiState {
    override fun invoke(oldState: PlayerUiState) = oldState.copy(
        likeLsCollectStatus = UpdatePlayerCollectStatus(parentPos, childPos, realIsCollect)
    )
}
