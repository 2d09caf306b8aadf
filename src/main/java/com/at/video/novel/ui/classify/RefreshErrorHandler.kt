/*
 * Records a thrown error in the view model's state without emitting anything: a refresh stores it
 * as RefreshFail, and any other load stores it as a page Error.
 */
package com.at.video.novel.ui.classify

import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import kotlinx.coroutines.flow.FlowCollector

internal class RefreshErrorHandler(val isRefresh: Boolean, val viewModel: ClassifyViewModel) :
    suspend FlowCollector<Unit>.(Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>, e: Throwable) {
        // On refresh, page status and data are left unchanged.
        if (isRefresh) {
            viewModel.setState {
                copy(
                    refreshStatus = RefreshStatus.RefreshFail(e)
                )
            }
        } else {
            viewModel.setState {
                copy(
                    pageStatus = PageStatus.Error(e)
                )
            }
        }
    }
}
