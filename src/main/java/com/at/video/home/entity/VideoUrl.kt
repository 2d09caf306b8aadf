/*
 * Plain data holder for a JSON object with four nullable strings.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoUrl(
    val name: String?,
    val url: String?,
    val order: String?,
    val seed_mark: String?
)
