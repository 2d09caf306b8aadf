/*
 * Immutable snapshot of the television screen, holding page, refresh and load-more statuses plus
 * the row list; a fresh instance starts in Loading with idle refresh and load-more and no rows.
 */
package com.at.video.player.ui.work.television

import com.at.common.mvi.IUiState
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus

data class TelevisionUiState(
    val pageStatus: PageStatus = PageStatus.Loading,
    val refreshStatus: RefreshStatus = RefreshStatus.RefreshIdle,
    val loadMoreStatus: LoadMoreStatus = LoadMoreStatus.LoadMoreIdle,
    val data: List<Any> = listOf()
) : IUiState
