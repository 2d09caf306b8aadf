/*
 * Applies a route switch: it sets a new item list and a new level, and stores the event's route
 * re-indexed to the event's position.
 */
package com.at.video.player.ui.player

import com.at.video.player.ui.player.binder.LevelBinder

class SwitchRouterState(

    private val newData: MutableList<Any>,

    private val newLevelData: LevelBinder.LevelData,

    private val event: PlayerUiEvent

) : (PlayerUiState) -> PlayerUiState {

    /**
     * A non-SwitchRouter event throws ClassCastException here.
     */
    override fun invoke(state: PlayerUiState): PlayerUiState = state.copy(

        data = newData,
        level = newLevelData,
        router = (event as PlayerUiEvent.SwitchRouter).router.copy(
            index = event.position
        )

    )

}
