/*
 * Data model for a category whose fields are all nullable, so any key missing from the JSON leaves
 * its field null.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Category(
    val id: String?,
    val module: Int?,
    val status: Int?,
    val position: Int?,
    val name: String?,
    val cover: String?,
    val order: String?,
    val parent_id: String?,
    val site_id: String?,
    val created_at: String?,
    val updated_at: String?
)
