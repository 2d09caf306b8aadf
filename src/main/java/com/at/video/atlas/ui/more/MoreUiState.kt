/*
 * Immutable state of the more screen: a message, an untyped item list that starts empty, and page,
 * refresh and load-more statuses starting at loading and idle.
 */
package com.at.video.atlas.ui.more

import com.at.common.mvi.IUiState
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus

data class MoreUiState(
    val msg: String = "",
    val pageStatus: PageStatus = PageStatus.Loading,
    val refreshStatus: RefreshStatus = RefreshStatus.RefreshIdle,
    val loadMoreStatus: LoadMoreStatus = LoadMoreStatus.LoadMoreIdle,
    val data: List<Any> = emptyList(),
) : IUiState
