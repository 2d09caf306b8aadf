/*
 * Moshi generates this model's adapter because of generateAdapter; JSON keys match the snake_case
 * property names, and every field is nullable.
 */
package com.at.video.player.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Video(
    val updated_at: String?,
    val album: String?,
    val categ_id: String?,
    val categ_name: String?,
    val cover: String?,
    val id: String?,
    val name: String?,
    val popularity: String?,
    val price: List<String>?,
    val score: Int?,
    val status: Int?,
    val subcateg_id: String?,
    val subcateg_name: String?,
    val album_ids: List<String>?,
    val price_type: List<String>?,
)
