/*
 * Screen state holding the sort key, the page, refresh and load-more statuses, and the loaded
 * articles. Defaults describe a first load with no data. Because data is a MutableList, it can
 * change without a new state being copied.
 */
package com.at.video.novel.ui.other

import com.at.common.mvi.IUiState
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.novel.entity.Article

data class NovelOtherUiState(
    val sort: String = "",
    val pageStatus: PageStatus = PageStatus.Loading,
    val refreshStatus: RefreshStatus = RefreshStatus.RefreshIdle,
    val loadMoreStatus: LoadMoreStatus = LoadMoreStatus.LoadMoreIdle,
    val data: MutableList<Article> = mutableListOf(),
) : IUiState
