/*
 * Immutable state for a paged list, holding page, refresh and load-more statuses plus items of any
 * type; the defaults mean loading with no data.
 */
package com.at.video.game.ui.game

import com.at.common.mvi.IUiState
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus

data class GameUiState(
    val pageStatus: PageStatus = PageStatus.Loading,
    val refreshStatus: RefreshStatus = RefreshStatus.RefreshIdle,
    val loadMoreStatus: LoadMoreStatus = LoadMoreStatus.LoadMoreIdle,
    val data: List<Any> = emptyList()
) : IUiState
