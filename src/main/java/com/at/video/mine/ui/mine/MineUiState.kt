package com.at.video.mine.ui.mine

import com.at.common.mvi.IUiState

/**
 * 我的页面UI数据: the number of unread customer-service messages.
 */
data class MineUiState(
    val unReadCount: Int = 0,
) : IUiState
