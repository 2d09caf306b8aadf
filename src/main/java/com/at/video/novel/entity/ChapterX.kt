/*
 * Holds one chapter's URL, name and number, all as nullable strings.
 */
package com.at.video.novel.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChapterX(
    val article_url: String?,
    val chapter_name: String?,
    val chapter_no: String?
)
