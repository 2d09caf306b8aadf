/*
 * Order list intents: initial load by status, which defaults to -1, refresh, and load more.
 */
package com.at.video.service.ui.service.order

import com.at.common.mvi.IUiEvent

sealed class OrderUiEvent : IUiEvent {
    //初始化工单
    data class InitWorkOrder(val state:Int = -1) : OrderUiEvent()
    //刷新
    object RefreshData : OrderUiEvent()
    //加载更多
    object LoadDataMore:OrderUiEvent()

}
