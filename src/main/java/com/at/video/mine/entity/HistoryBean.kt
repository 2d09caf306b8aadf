/*
 * Holds one history record whose JSON fields are all nullable. is_selected and hisTag are mutable
 * and keep their declared defaults unless the JSON supplies them.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HistoryBean(
    val belong_app_id: String?,
    val cover: String?,
    val created_at: String?,
    val episode: String?,
    val id: String?,
    val name: String?,
    val percentage: String?,
    val progress: String?,
    val resource_id: String?,
    val type: Int?,
    val updated_at: String?,
    val user_id: String?,
    var is_selected: Boolean = false,
    var hisTag: String = ""
)
