/*
 * Immutable state for the dynamic list; produce changes by copying it with new fields.
 */
package com.at.video.home.ui.home.dynamic

import com.at.common.mvi.IUiState
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus

/**
 * The defaults are a loading page, idle refresh and load-more, and no items.
 */
data class DynamicUiState(
  val pageStatus: PageStatus = PageStatus.Loading,
  val refreshStatus: RefreshStatus = RefreshStatus.RefreshIdle,
  val loadMoreStatus: LoadMoreStatus = LoadMoreStatus.LoadMoreIdle,
  val data: List<Any> = emptyList()
) : IUiState
