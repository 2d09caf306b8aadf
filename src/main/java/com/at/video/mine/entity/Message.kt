/*
 * Message record parsed by Moshi codegen; msg_type must be present, while content_type falls back
 * to its default when the key is missing.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Message (
    val id: String?,
    val time: String?,
    val content: String?,
    val msg_type:Int,
    val name:String?,
    val avatar:String?,
    val content_type:String? = ""
)
