/*
 * Immutable state for the most list; produce changes by copying it with new fields.
 */
package com.at.video.home.ui.home.most

import com.at.common.mvi.IUiState
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus

/**
 * The items are typed Any, so the list may mix kinds; it starts out empty.
 */
data class MostUiState(
  val pageStatus: PageStatus = PageStatus.Loading,
  val refreshStatus: RefreshStatus = RefreshStatus.RefreshIdle,
  val loadMoreStatus: LoadMoreStatus = LoadMoreStatus.LoadMoreIdle,
  val data: List<Any> = emptyList()
) : IUiState
