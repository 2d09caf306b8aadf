/*
 * Holds the player screen's immutable UI state; every property has a default, so PlayerUiState()
 * is the initial Loading state, and updates use the data class copy.
 */
package com.at.video.player.ui.player

import com.at.common.mvi.IUiState
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.player.entity.UpdatePlayerCollectStatus
import com.at.video.player.entity.VideoBean
import com.at.video.player.entity.WatchHistorys
import com.at.video.player.ui.player.binder.LevelBinder
import com.at.video.player.ui.player.binder.RouteBinder

/**
 * data is typed List<Any>, so it can hold items of differing types; level and router start null
 * while levelPosition starts at 0.
 */
data class PlayerUiState(
    val pageStatus: PageStatus = PageStatus.Loading,
    val refreshStatus: RefreshStatus = RefreshStatus.RefreshIdle,
    val data: List<Any> = listOf(),
    val info: VideoBean? = null,
    val watchHistory: WatchHistorys? = null,
    val level: LevelBinder.LevelData? = null,
    val router: RouteBinder.RouteData? = null,
    val levelPosition: Int = 0,
    val likeLsCollectStatus: UpdatePlayerCollectStatus = UpdatePlayerCollectStatus(),
):IUiState
