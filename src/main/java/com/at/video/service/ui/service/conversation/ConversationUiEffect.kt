/*
 * Lists the one-off effects the conversation screen can receive: login failure, work-order
 * success, toast text and order transfer.
 */
package com.at.video.service.ui.service.conversation

import com.at.common.mvi.IUiEffect

sealed class ConversationUiEffect : IUiEffect {
    object LoginFail : ConversationUiEffect()

    object WorkOrderTurnSuccess : ConversationUiEffect()

    data class Toast(val msg: String) : ConversationUiEffect()

    object TransformOrder : ConversationUiEffect()
}
