/*
 * Data record with twelve nullable String fields and one non-null Int, module. Its
 * @JsonClass(generateAdapter = true) annotation makes Moshi use ExtraJsonAdapter for it.
 */
package com.at.video.player.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Extra(
    val id: String?,
    val res_id: String?,
    val module: Int,
    val pop_star: String?,
    val pop_score: String?,
    val pop_total: String?,
    val pop_view: String?,
    val pop_like: String?,
    val pop_dislike: String?,
    val pop_collection: String?,
    val pop_share_count: String?,
    val created_at: String?,
    val updated_at: String?
)
