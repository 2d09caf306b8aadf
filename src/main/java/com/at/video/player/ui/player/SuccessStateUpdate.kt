/*
 * Holds one loaded result (list items, video info, level and route data) and writes all of it into
 * the state at once, with a success page status.
 */
package com.at.video.player.ui.player

import com.at.common.status.PageStatus
import com.at.video.player.entity.VideoBean
import com.at.video.player.ui.player.binder.LevelBinder
import com.at.video.player.ui.player.binder.RouteBinder

/**
 * 成功
 */
class SuccessStateUpdate(
    private val list: List<Any>,
    private val info: VideoBean,
    private val levelData: LevelBinder.LevelData,
    private val routerData: RouteBinder.RouteData,
) : (PlayerUiState) -> PlayerUiState {
    override fun invoke(state: PlayerUiState): PlayerUiState {
        // Refresh status is not among the copied fields and keeps its previous value.
        return state.copy(
            pageStatus = PageStatus.Success,
            data = list,
            info = info,
            level = levelData,
            router = routerData
        )
    }
}
