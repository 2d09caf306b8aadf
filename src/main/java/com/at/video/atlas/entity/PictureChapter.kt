/*
 * Holds one chapter record in which every field is an optional string, with no defaults.
 */
package com.at.video.atlas.entity

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class PictureChapter(
    val id: String?,
    val picture_id: String?,
    val name: String?,
    val number: String?,
    val url: String?,
    val created_at: String?,
    val updated_at: String?
)
