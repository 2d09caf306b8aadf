/*
 * Immutable screen state that setState replaces with copies; it starts Loading with refresh and
 * paging idle, and data is a mixed list told apart by type.
 */
package com.at.video.atlas.ui.classify

import com.at.common.mvi.IUiState
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus

data class ClassifyUiState(
    val pageStatus: PageStatus = PageStatus.Loading,
    val refreshStatus: RefreshStatus = RefreshStatus.RefreshIdle,
    val loadMoreStatus: LoadMoreStatus = LoadMoreStatus.LoadMoreIdle,
    val data: List<Any> = emptyList()
) : IUiState
