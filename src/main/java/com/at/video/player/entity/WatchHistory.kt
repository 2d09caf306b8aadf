/*
 * Immutable record of one watch-history entry, with a default for every field so that any of them
 * may be omitted when it is built.
 */
package com.at.video.player.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WatchHistory(
    val resourceType: Int = 1,
    val resourceId: Long = 0,
    val index: Int = 0,
    val userId: Long = 0,
    val createTime: Long = 0,
    val position: Double = 0.0,
    val name: String = "",
    val horizontal: String = "",
    val vertical: String = ""
)
