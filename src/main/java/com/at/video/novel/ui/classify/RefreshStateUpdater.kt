/*
 * Writes the loading state into the view model before results arrive, and emits nothing. A refresh
 * sets refresh loading; any other load sets the page to Loading.
 */
package com.at.video.novel.ui.classify

import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import kotlinx.coroutines.flow.FlowCollector

internal class RefreshStateUpdater(val isRefresh: Boolean, val viewModel: ClassifyViewModel) :
    suspend FlowCollector<Unit>.() -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>) {
        // Refresh resets load-more to idle, so a LoadMoreSuccess from an earlier result is
        // cleared.
        if (isRefresh) {
            viewModel.setState {
                copy(
                    refreshStatus = RefreshStatus.RefreshLoading,
                    loadMoreStatus = LoadMoreStatus.LoadMoreIdle
                )
            }
        } else {
            viewModel.setState {
                copy(
                    pageStatus = PageStatus.Loading
                )
            }
        }
    }

}
