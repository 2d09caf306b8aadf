/*
 * Wraps a single required total count parsed from JSON by Moshi codegen.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageCount(
    val total: Int,
)
