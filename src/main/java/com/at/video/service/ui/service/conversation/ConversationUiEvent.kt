/*
 * Declares the conversation page's intents as a sealed set, so a handler's when can cover every
 * case. Only three of them carry data: a work-order title, message content and a file.
 */
package com.at.video.service.ui.service.conversation

import com.at.common.mvi.IUiEvent
import java.io.File

sealed class ConversationUiEvent : IUiEvent {

    /**
     *   客户登入
     */
    object Login : ConversationUiEvent()

    /**
     *   转化工单
     */
    data class SessionToWorkOrder(val title: String) : ConversationUiEvent()

    /**
     * 发送消息
     */
    data class SendMessage(val content: String) : ConversationUiEvent()

    /**
     * 获取最新消息
     */
    object LatestMessage : ConversationUiEvent()

    /**
     * 上传文件
     */
    data class UploadFile(val file: File) : ConversationUiEvent()

    /**
     * 获取访客信息
     */
    object GetVisitInfo : ConversationUiEvent()
}
