/*
 * Holds three integer flags, each defaulting to 0 when absent from JSON.
 */
package com.at.video.atlas.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PicStatus(
    val is_like: Int = 0,
    val is_collect: Int = 0,
    val is_watch: Int = 0
)
