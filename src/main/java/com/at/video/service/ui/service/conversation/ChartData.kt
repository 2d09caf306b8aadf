/*
 * Wraps a Message as a list item whose itemType is msg_type minus one, so msg_type 1 gives type 0.
 */
package com.at.video.service.ui.service.conversation

import com.at.video.service.entity.Message
import com.chad.library.adapter.base.entity.MultiItemEntity

data class ChartData(
    val message: Message,
    override val itemType: Int = message.msg_type.minus(1)
) : MultiItemEntity
