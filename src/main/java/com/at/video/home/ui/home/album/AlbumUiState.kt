/*
 * Album screen state; a fresh instance starts with the page loading, refresh and load-more idle
 * and no items, while data may mix item types.
 */
package com.at.video.home.ui.home.album

import com.at.common.mvi.IUiState
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus

data class AlbumUiState(
    val pageStatus: PageStatus = PageStatus.Loading,
    val refreshStatus: RefreshStatus = RefreshStatus.RefreshIdle,
    val loadMoreStatus: LoadMoreStatus = LoadMoreStatus.LoadMoreIdle,
    val data: List<Any> = emptyList(),
) : IUiState
