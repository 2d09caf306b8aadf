/*
 * Holds an online flag, true by default, and an optional Message list.
 */
package com.at.video.service.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewMessageInfo(val online: Boolean = true, val messages: List<Message>? = null)
