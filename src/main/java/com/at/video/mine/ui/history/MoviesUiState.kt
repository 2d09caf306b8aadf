/*
 * Snapshot of the movies history screen, with separate status fields for the whole page, pull
 * refresh and load more, plus the loaded items and two flags.
 */
package com.at.video.mine.ui.history

import com.at.common.mvi.IUiState
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.mine.entity.HistoryBean

data class MoviesUiState(
    val pageStatus: PageStatus = PageStatus.Loading,
    val refreshStatus: RefreshStatus = RefreshStatus.RefreshIdle,
    val loadMoreStatus: LoadMoreStatus = LoadMoreStatus.LoadMoreIdle,
    val data: List<HistoryBean> = emptyList(),
    val isDelete: Boolean = false,
    val isSelectAll: Boolean = false,
) : IUiState
