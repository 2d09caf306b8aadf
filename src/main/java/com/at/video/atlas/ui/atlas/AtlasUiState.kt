package com.at.video.atlas.ui.atlas

import com.at.common.mvi.IUiState
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus

//State相当于该页面UI当前的内容状态
data class AtlasUiState(val pageStatus: PageStatus = PageStatus.Loading,
                        val refreshStatus: RefreshStatus = RefreshStatus.RefreshIdle,
                        val loadMoreStatus: LoadMoreStatus = LoadMoreStatus.LoadMoreIdle,
                        val data: List<Any> = emptyList()) : IUiState
