/*
 * Message record mapped to JSON by Moshi; only content_type has a default, an empty string.
 */
package com.at.video.service.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Message(
    val id: String?,
    val time: String?,
    val content: String?,
    val msg_type: Int,
    val name: String?,
    val avatar: String?,
    val content_type: String? = ""
)
