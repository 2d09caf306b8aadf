/*
 * Session record with a default for every field, so any key may be absent from the JSON; a missing
 * state falls back to 2.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageInfo(
    val kefu_name: String? ="",
    val kefu_id: String? ="",
    val kefu_avatar: String? ="",
    val content:String? ="",
    val session_id:String? ="",
    val visitor_id:String? ="",
    val state:Int? =2,
    val visitor_name:String? = null,
    val visitor_avatar:String? = null
)
