/*
 * Immutable screen state for the gold-spend list. It starts with the page loading, refresh and
 * load-more idle, and no items.
 */
package com.at.video.member.ui.buy

import com.at.common.mvi.IUiState
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.member.entity.GoldsItem

/**
 * A new state comes from copy(); data holds the records the list displays.
 */
data class MineBuyUiState(
    val pageStatus: PageStatus = PageStatus.Loading,
    val refreshStatus: RefreshStatus = RefreshStatus.RefreshIdle,
    val loadMoreStatus: LoadMoreStatus = LoadMoreStatus.LoadMoreIdle,
    val data: List<GoldsItem> = emptyList(),
) : IUiState
