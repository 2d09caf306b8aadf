/*
 * Data holder for a JSON object with six nullable string fields, all optional.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class YearList(
    val id: String?,
    val key: String?,
    val value: String?,
    val site_id: String?,
    val created_at: String?,
    val updated_at: String?
)
