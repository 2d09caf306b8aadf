/*
 * Holds one watch-history record; every field is nullable, and episode, percentage and progress
 * are var so they can change after creation.
 */
package com.at.video.novel.entity

import com.at.video.novel.widget.page.bean.BaseBean
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi uses WatchHistoryJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class WatchHistory(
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
    val user_id: String?
) : BaseBean()
