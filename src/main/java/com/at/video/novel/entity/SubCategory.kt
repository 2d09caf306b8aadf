/*
 * Data class for one sub-category record from JSON: mostly nullable strings, with module and
 * position defaulting to 0.
 */
package com.at.video.novel.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubCategory(
    val cover: String?,
    val id: String?,
    val name: String?,
    val order: String?,
    val status: Int?,
    val module: Int = 0,
    val parent_id: String?,
    val site_id: String?,
    val position: Int = 0,
    val created_at: String?,
    val updated_at: String?
)
