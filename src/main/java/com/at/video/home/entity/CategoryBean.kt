/*
 * Holds one category record read from JSON. Every field is nullable, so missing or null keys are
 * accepted.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryBean(
    val id: String?,
    val module: Int?,
    val name: String?,
    val cover: String?,
    val parent_id: String?,
    val site_id: String?,
    val created_at: String?,
    val updated_at: String?,
    val order: String?,
    val position: Int?,
    val status: Int?,
)
