/*
 * Holds the more screen's state: page, refresh and load-more statuses, the loaded items as an
 * untyped list, and the last collect update, which defaults to -1 in each of its three arguments.
 */
package com.at.video.home.ui.more

import com.at.common.mvi.IUiState
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.home.entity.UpdateMoreCollectStatus

data class MoreUiState(
    val pageStatus: PageStatus = PageStatus.Loading,
    val refreshStatus: RefreshStatus = RefreshStatus.RefreshIdle,
    val loadMoreStatus: LoadMoreStatus = LoadMoreStatus.LoadMoreIdle,
    val data: List<Any> = listOf(),
    val collectStatus: UpdateMoreCollectStatus = UpdateMoreCollectStatus(-1, -1, -1)
) : IUiState
