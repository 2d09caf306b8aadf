/*
 * Holds one snapshot of the conversation screen. Every field defaults to Empty or null, so a fresh
 * state means nothing has loaded yet. The two ChartData lists keep the message data and newly
 * arrived messages apart.
 */
package com.at.video.service.ui.service.conversation

import com.at.common.mvi.IUiState
import com.at.common.status.PageStatus
import com.at.video.service.entity.Message
import com.at.video.service.entity.MessageInfo
import com.at.video.service.entity.SendMessageInfo

data class ConversationUiState(

    val pageStatus: PageStatus = PageStatus.Empty,

    val loginData: Message? = null,

    val kefuMsg: MessageInfo? = null,

    val sendMessage: SendMessageInfo? = null,

    val messageData: MutableList<ChartData>? = null,

    val newMsg: MutableList<ChartData>? = null

) : IUiState
