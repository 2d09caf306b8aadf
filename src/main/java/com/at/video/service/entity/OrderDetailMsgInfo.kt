/*
 * Holds one order-detail message read from JSON, where only msg_type is required.
 */
package com.at.video.service.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderDetailMsgInfo(
    val content: String?,
    val content_type: String?,
    val created_at: String?,
    val msg_type: Int,
    val visitor_avatar: String?,
    val appendix: List<FileInfo>?
)
