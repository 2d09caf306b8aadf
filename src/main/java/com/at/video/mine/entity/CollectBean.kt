package com.at.video.mine.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.squareup.moshi.JsonClass

/**
 * One collected resource (type 1 video, 2 picture album, 3 novel). The field order is the one
 * CollectBeanJsonAdapter builds it with; itemType picks the free (1) or pay (2) row layout.
 */
@JsonClass(generateAdapter = true)
data class CollectBean(
    val belong_app_id: String?,
    val cover: String?,
    val created_at: String?,
    val id: String?,
    val name: String?,
    val resource_id: String?,
    val type: Int?,
    val updated_at: String?,
    val is_selected: Boolean = false,
    val user_id: String?,
    override val itemType: Int = 1
) : MultiItemEntity
