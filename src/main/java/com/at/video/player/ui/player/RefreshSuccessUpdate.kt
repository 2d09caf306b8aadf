/*
 * Reducer applied after a refresh succeeds. It replaces the page items with newData, takes the
 * synopsis info, level and route from results[1], and marks the refresh as successful.
 */
package com.at.video.player.ui.player

import com.at.common.status.RefreshStatus
import com.at.video.player.ui.player.binder.LevelBinder
import com.at.video.player.ui.player.binder.RouteBinder
import com.at.video.player.ui.player.binder.SynopsisBinder

internal class RefreshSuccessUpdate( val results: Array<out List<Any>?>, val newData: List<Any>) :
    Function1<PlayerUiState, PlayerUiState> {

    override fun invoke(old: PlayerUiState): PlayerUiState {
        // Expects results[1] to hold synopsis, route and level at 0, 1 and 2, the same layout
        // CombinedLoadFlow reads. A null or shorter list throws.
        val playBean = results[1]!![0] as SynopsisBinder.SynopsisData
        val routeData = results[1]!![1] as RouteBinder.RouteData
        val levelData = results[1]!![2] as LevelBinder.LevelData
        return old.copy(
            refreshStatus = RefreshStatus.RefreshSuccess,
            data = newData,
            info = playBean.data,
            level = levelData,
            router = routeData)
    }
}
