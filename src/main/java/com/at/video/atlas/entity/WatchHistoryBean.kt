/*
 * Carries one decoded watch-history entry whose fields are all nullable and named like the JSON
 * keys; only type is numeric, the rest are strings.
 */
package com.at.video.atlas.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
 data class WatchHistoryBean(
    val belong_app_id: String?,
    val cover: String?,
    val created_at: String?,
    val episode: String?,
    val id: String?,
    val name: String?,
    val percentage: String?,
    val price: String?,
    val price_type: String?,
    val progress: String?,
    val resource_id: String?,
    val type: Int?,
    val updated_at: String?,
    val user_id: String?
)
