/*
 * Response payload holding an online flag and optional messages, with defaults used for absent
 * keys.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewMessageInfo(
    val online: Boolean = true,
    val messages: List<Message>? = null
)
