/*
 * Holds the detail screen's state; it starts empty and idle, with no rows.
 */
package com.at.video.member.ui.detail

import com.at.common.mvi.IUiState
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus

data class DetailUiState(
    val pageStatus: PageStatus = PageStatus.Empty,
    val refreshStatus: RefreshStatus = RefreshStatus.RefreshIdle,
    val loadMoreStatus: LoadMoreStatus = LoadMoreStatus.LoadMoreIdle,
    val data: List<Any> = emptyList(),
) : IUiState
