/*
 * Carries an optional Message and an online flag. Both fall back to their defaults when the JSON
 * omits them.
 */
package com.at.video.service.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendMessageInfo(
    val online: Boolean = true,
    val message: Message? = null
    )
