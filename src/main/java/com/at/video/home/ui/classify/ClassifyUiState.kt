/*
 * Immutable snapshot of the classify screen: page, refresh and load-more statuses, the mixed list
 * of rows, the collect status and the update start index, with defaults describing a loading page
 * that has no rows yet.
 */
package com.at.video.home.ui.classify

import com.at.common.mvi.IUiState
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.home.entity.UpdateMoreCollectStatus

data class ClassifyUiState(
    val pageStatus: PageStatus = PageStatus.Loading,
    val refreshStatus: RefreshStatus = RefreshStatus.RefreshIdle,
    val loadMoreStatus: LoadMoreStatus = LoadMoreStatus.LoadMoreIdle,
    val data: List<Any> = emptyList(),
    val collectStatus: UpdateMoreCollectStatus = UpdateMoreCollectStatus(),
    // Where the rows after the leading condition rows start, or -1; set by ClassifyListCollector.
    val updateStart: Int = -1,
): IUiState
