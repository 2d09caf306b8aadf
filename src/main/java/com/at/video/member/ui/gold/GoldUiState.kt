package com.at.video.member.ui.gold

import com.at.common.mvi.IUiState
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.member.entity.ComboInfo

/** pos is the selected package, -1 when none is. */
data class GoldUiState(
    val pageStatus: PageStatus = PageStatus.Loading,
    val refreshStatus: RefreshStatus = RefreshStatus.RefreshIdle,
    val loadMoreStatus: LoadMoreStatus = LoadMoreStatus.LoadMoreIdle,
    val data: MutableList<ComboInfo> = mutableListOf(),
    val pos: Int = -1,
) : IUiState
