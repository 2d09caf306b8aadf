/*
 * Picks the reducer for a load error; each branch changes only its own status field.
 */
package com.at.video.home.ui.classify

/** catch 错误时的状态切换：下拉刷新时标记刷新失败，否则整页显示错误 */
internal fun ClassifyViewModel.initErrorCollector(e: Throwable, isRefresh: Boolean) {
    if (isRefresh) {
        setState(InitRefreshFailUpdate(e))
    } else {
        setState(InitPageErrorUpdate(e))
    }
}
