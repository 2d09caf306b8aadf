/*
 * Holds optional article, image and video strings decoded from JSON.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Content(
    val article: String?,
    val image: String?,
    val video: String?
) {
}
