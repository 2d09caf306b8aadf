/*
 * Record of a nullable number, a name and a VideoUrl list, with a Moshi-generated adapter.
 */
package com.at.video.player.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LineBean(
        val number: String?,
        val name: String?,
        val urls: List<VideoUrl>?
)
