/*
 * Holds one watch-history record as JSON data. Every field is nullable, so an absent key becomes
 * null, and episode, percentage and progress can be changed after construction.
 */
package com.at.video.player.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WatchHistorys (
    val belong_app_id: String?,
    val cover: String?,
    val created_at: String?,
    var episode: String?,
    val id: String?,
    val name: String?,
    var percentage: String?,
    val price: String?,
    val price_type: String?,
    var progress: String?,
    val resource_id: String?,
    val type: Int?,
    val updated_at: String?,
    val user_id: String?,
    val play_index: String?
)
