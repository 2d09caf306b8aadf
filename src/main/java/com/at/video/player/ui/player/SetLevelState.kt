/*
 * Reducer that replaces the item list and stores the given level with its index set to the chosen
 * position; other fields stay unchanged.
 */
package com.at.video.player.ui.player

import com.at.video.player.ui.player.binder.LevelBinder

class SetLevelState(

    private val newData: MutableList<Any>,

    private val level: LevelBinder.LevelData,

    private val position: Int

) : (PlayerUiState) -> PlayerUiState {

    override fun invoke(state: PlayerUiState): PlayerUiState = state.copy(

        data = newData,

        level = level.copy(index = position)

    )

}
