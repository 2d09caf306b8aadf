/*
 * State of the member screen: separate statuses for the whole page, for pull-to-refresh and for
 * load-more, plus the plans shown. Every change produces a new copy.
 */
package com.at.video.member.ui.member

import com.at.common.mvi.IUiState
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.member.entity.ComboInfo

data class MemberUiState(
    val pageStatus: PageStatus = PageStatus.Loading,
    val refreshStatus: RefreshStatus = RefreshStatus.RefreshIdle,
    val loadMoreStatus: LoadMoreStatus = LoadMoreStatus.LoadMoreIdle,
    val data: MutableList<ComboInfo> = mutableListOf(),
) : IUiState
