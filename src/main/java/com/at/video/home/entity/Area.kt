/*
 * A Moshi-parsed area record with six nullable string fields, each named after its JSON key.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Area(
    val id: String?,
    val name: String?,
    val order: String?,
    val site_id: String?,
    val created_at: String?,
    val updated_at: String?,
)
