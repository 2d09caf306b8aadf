/*
 * On load start, a refresh sets the refresh status to loading and any other load sets the page
 * status to loading.
 */
package com.at.video.player.ui.player

import kotlinx.coroutines.flow.FlowCollector

/**
 * 加载开始时，根据是否为刷新设置对应的加载状态。
 */
internal suspend fun PlayerViewModel.collectLoadStart(
    isRefresh: Boolean,
    collector: FlowCollector<Unit>
) {
    if (isRefresh) {
        setState(RefreshLoadingStateUpdate)
    } else {
        setState(LoadingStateUpdate)
    }
}
