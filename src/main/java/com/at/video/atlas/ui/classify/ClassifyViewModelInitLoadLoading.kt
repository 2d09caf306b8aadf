/*
 * Marks a load as started: a refresh sets refreshStatus to loading and resets load-more to idle,
 * while an initial load puts the page into Loading.
 */
package com.at.video.atlas.ui.classify

import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus

internal fun ClassifyViewModel.setLoadingState(isRefresh: Boolean) {
    if (isRefresh) {
        setState {
            copy(refreshStatus = RefreshStatus.RefreshLoading, loadMoreStatus = LoadMoreStatus.LoadMoreIdle)
        }
    } else {
        setState {
            copy(pageStatus = PageStatus.Loading)
        }
    }
}
