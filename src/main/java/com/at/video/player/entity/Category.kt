/*
 * A model for a category record with a Moshi-generated adapter. Every field is nullable, so
 * missing or null keys become null, and property names match the snake_case JSON keys.
 */
package com.at.video.player.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Category(
    val cover: String?,
    val created_at: String?,
    val id: String?,
    val module: Int?,
    val name: String?,
    val order: String?,
    val parent_id: String?,
    val position: Int?,
    val site_id: String?,
    val status: Int?,
    val updated_at: String?
)
