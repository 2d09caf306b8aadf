/*
 * Reducer that replaces the item list and stores the given route with its index set to the chosen
 * position, keeping every other state field.
 */
package com.at.video.player.ui.player

import com.at.video.player.ui.player.binder.RouteBinder

class SetRouteState(

    private val newData: MutableList<Any>,

    private val router: RouteBinder.RouteData,

    private val position: Int

) : (PlayerUiState) -> PlayerUiState {

    override fun invoke(state: PlayerUiState): PlayerUiState = state.copy(

        data = newData,

        router = router.copy(index = position)

    )

}
