/*
 * Chooses the start-of-load reducer; refresh loading also resets load-more to idle, while page
 * loading does not.
 */
package com.at.video.home.ui.classify

/**
 * 数据流开始时的状态：下拉刷新时显示刷新中（RefreshLoading），否则整页进入加载中（PageStatus.Loading）
 */
internal fun ClassifyViewModel.initRefreshCollector(isRefresh: Boolean) {
    if (isRefresh) {
        setState(InitRefreshLoadingUpdate)
    } else {
        setState(InitLoadingPageUpdate)
    }
}
