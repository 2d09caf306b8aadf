/*
 * Drives the refresh header from refreshStatus. Loading starts the animation unless one is already
 * running, success and fail close it with a matching result, and idle does nothing.
 */
package com.at.video.player.ui.player

import com.at.common.mvi.collectState
import com.at.common.status.RefreshStatus
import com.scwang.smart.refresh.layout.SmartRefreshLayout

internal suspend fun PlayerActivity.observeRefreshStatus() {
    viewModel.state.collectState(PlayerUiState::refreshStatus) {
        val srlRefresh = findViewById<SmartRefreshLayout>(com.at.common.R.id.srl_refresh)
        when (it) {
            is RefreshStatus.RefreshIdle -> {}
            is RefreshStatus.RefreshFail -> {
                // Passing false ends the refresh as failed.
                srlRefresh.finishRefresh(false)
            }

            is RefreshStatus.RefreshLoading -> {
                if (!srlRefresh.isRefreshing) {
                    // This plays only the header animation, so the layout's refresh callback is
                    // not fired again.
                    srlRefresh.autoRefreshAnimationOnly()
                }
            }

            is RefreshStatus.RefreshSuccess -> {
                srlRefresh.finishRefresh()
            }
        }
    }
}
