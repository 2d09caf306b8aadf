/*
 * Applies a level switch: the event's level with its index set to the chosen position, the new
 * data, and the watch-history episode reset to "0".
 */
package com.at.video.player.ui.player

/**
 * 切换 Level
 */
class SwitchLevelStateUpdate(
    private val event: PlayerUiEvent,
    private val viewModel: PlayerViewModel,
    private val newData: List<Any>
) : (PlayerUiState) -> PlayerUiState {
    override fun invoke(state: PlayerUiState): PlayerUiState {
        // Throws ClassCastException unless event is SwitchLevel, and reads watch history from the
        // view model's current state, where null stays null.
        return state.copy(
            level = (event as PlayerUiEvent.SwitchLevel).level.copy(
                index = event.position
            ),
            data = newData,
            watchHistory = viewModel.state.value.watchHistory?.copy(episode = "0")
        )
    }
}
