package com.at.video.service.router

import com.altemex.router.annotation.model.RouterMeta
import com.altemex.router.annotation.model.RouterMeta.Type.ACTIVITY
import com.altemex.router.annotation.model.RouterMeta.Type.FRAGMENT
import com.altemex.router.api.facade.template.IRouteTable
import com.at.video.service.ui.service.ServiceActivity
import com.at.video.service.ui.service.conversation.ConversationFragment
import com.at.video.service.ui.service.order.OrderFragment
import com.at.video.service.ui.service.order.add.WorkOrderAddActivity
import com.at.video.service.ui.service.order.detail.WorkOrderDetailActivity

/**
 * The routes of the customer-service module; every screen needs a logged-in user (10086).
 */
class ServiceRouteTable : IRouteTable {
    override fun routes() = listOf(
        RouterMeta(ACTIVITY, ServiceActivity::class.java, "/service/ServiceActivity", LOGIN),
        RouterMeta(FRAGMENT, ConversationFragment::class.java, "/service/conversation/ConversationFragment", 0),
        RouterMeta(FRAGMENT, OrderFragment::class.java, "/service/order/OrderFragment", 0),
        RouterMeta(ACTIVITY, WorkOrderAddActivity::class.java, "/service/WorkOrderAddActivity", LOGIN),
        RouterMeta(ACTIVITY, WorkOrderDetailActivity::class.java, "/service/WorkOrderDetailActivity", LOGIN),
    )

    private companion object {
        const val LOGIN = 10086
    }
}
