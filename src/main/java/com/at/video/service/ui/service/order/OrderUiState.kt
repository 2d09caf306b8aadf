/*
 * Immutable order list screen snapshot. It defaults to an empty page with no orders and idle
 * refresh and load-more status.
 */
package com.at.video.service.ui.service.order

import com.at.common.mvi.IUiState
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.service.entity.OrderData

data class OrderUiState(
    val pageStatus: PageStatus = PageStatus.Empty,
    val workOrderData: List<OrderData>? = null,
    //刷新状态
    val refreshStatus: RefreshStatus = RefreshStatus.RefreshIdle,
    //加载更多状态
    val loadMoreStatus: LoadMoreStatus = LoadMoreStatus.LoadMoreIdle,
) : IUiState
