/*
 * Records a failure: a refresh marks only refreshStatus as failed, while any other load shows the
 * error as the page status.
 */
package com.at.video.atlas.ui.classify

import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus

internal fun ClassifyViewModel.setErrorState(isRefresh: Boolean, e: Throwable) {
    if (isRefresh) {
        setState {
            copy(refreshStatus = RefreshStatus.RefreshFail(e))
        }
    } else {
        setState {
            copy(pageStatus = PageStatus.Error(e))
        }
    }
}
