/*
 * Pairs a nullable list of chapters with a total kept as a nullable string.
 */
package com.at.video.atlas.entity

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class PictureChapterList(
    val list: List<PictureChapter>?,
    val total: String?
)
