/*
 * Immutable state for the search result screen: page, refresh and load-more statuses plus the
 * loaded articles, starting as an empty page with idle statuses.
 */
package com.at.video.novel.ui.search.result

import com.at.common.mvi.IUiState
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.novel.entity.Article

data class SearchResultUiState(
    val pageStatus: PageStatus = PageStatus.Empty,
    val refreshStatus: RefreshStatus = RefreshStatus.RefreshIdle,
    val loadMoreStatus: LoadMoreStatus = LoadMoreStatus.LoadMoreIdle,
    val data: List<Article> = emptyList()
) : IUiState
