package com.at.video.service.entity

import com.squareup.moshi.JsonClass

/**
 * 初始消息接口接收
 * @visitor_id String // 访客ID
 * @state Int  // 2客服在线上、1不在线、0转接
 */
@JsonClass(generateAdapter = true)
data class MessageInfo(val kefu_name: String? = "", val kefu_id: String? ="", val kefu_avatar: String? = "",
                       val content: String? = "", val session_id: String? = "", val visitor_id: String? = "",
                       val state: Int? = 2, val visitor_name: String? = null, val visitor_avatar: String? = null)
