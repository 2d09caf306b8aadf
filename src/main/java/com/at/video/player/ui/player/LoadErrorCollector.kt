/*
 * On a load failure, applies the refresh-error reducer when refreshing and the plain error reducer
 * otherwise, both through setState.
 */
package com.at.video.player.ui.player

import kotlinx.coroutines.flow.FlowCollector

/**
 * 加载失败时，根据是否为刷新设置对应的错误状态。
 */
internal suspend fun PlayerViewModel.collectLoadError(
    isRefresh: Boolean,
    e: Throwable,
    collector: FlowCollector<Unit>
) {
    if (isRefresh) {
        setState(RefreshErrorStateUpdate(e))
    } else {
        setState(ErrorStateUpdate(e))
    }
}
