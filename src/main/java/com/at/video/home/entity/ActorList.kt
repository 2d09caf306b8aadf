/*
 * Nullable StarBean list plus a total kept as a string.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActorList(
    val persons: List<StarBean>?,
    val total: String?
)
