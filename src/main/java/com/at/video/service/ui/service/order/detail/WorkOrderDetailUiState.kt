/*
 * Immutable state for a work order detail screen, combining page, refresh and load-more status
 * with chat messages.
 */
package com.at.video.service.ui.service.order.detail

import com.at.common.mvi.IUiState
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.service.entity.OrderDetailMsgInfo

/**
 * Defaults mean an empty page, idle refresh and load-more, and no messages yet.
 */
data class WorkOrderDetailUiState(
    // 总体页面状态
    val pageStatus: PageStatus = PageStatus.Empty,
    // 刷新的状态
    val refreshStatus: RefreshStatus = RefreshStatus.RefreshIdle,
    // 加载更多状态
    val loadMoreStatus: LoadMoreStatus = LoadMoreStatus.LoadMoreIdle,
    // 工单聊天内容
    val chatData: List<OrderDetailMsgInfo>? = null,
    // 已发送的消息
    val sendData: OrderDetailMsgInfo? = null
) : IUiState
