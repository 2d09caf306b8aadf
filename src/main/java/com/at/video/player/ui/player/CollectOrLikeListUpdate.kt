/*
 * Reducer that returns a copy of the player state with only the item list replaced.
 */
package com.at.video.player.ui.player

internal class CollectOrLikeListUpdate(private val newData: List<Any>) :
    (PlayerUiState) -> PlayerUiState {
    override fun invoke(oldState: PlayerUiState) = oldState.copy(data = newData)
}
