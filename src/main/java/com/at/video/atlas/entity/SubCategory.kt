/*
 * Holds one subcategory record; every field is nullable, so missing or null JSON keys are
 * accepted.
 */
package com.at.video.atlas.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubCategory(
    val subcateg_id: String?,
    val subcateg_name: String?,
    val subcateg_order: String?,
    val subcateg_picture_count: String?,
    val subcateg_status: Int?,
)
