/*
 * Holds one novel's listing fields as parsed by Moshi's generated adapter, and serves as a
 * multi-type list entry whose item type chooses the row layout.
 */
package com.at.video.novel.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.squareup.moshi.JsonClass

/**
 * A price_type of 1, which is also the default when the field is absent, gives itemType 0; any
 * other value, such as 2, gives itemType 1.
 */
@JsonClass(generateAdapter = true)
data class Article(
    val id: String?,
    val name: String?,
    val categ_id: String?,
    val categ_name: String?,
    val subcateg_id: String?,
    val subcateg_name: String?,
    val publish_status: Int,
    val price: String?,
    val price_type: Int = 1,
    val author: String?,
    val status: Int?,
    val introduction: String?,
    val cover_vertical: String?,
    val cover_horizontal: String?,
    val chapter_count: String?,
    val popularity: String?,
    val tags: String?,
    val keywords: String?,
    val site_id: String?,
    val created_at: String?,
    val updated_at: String?,
    // Item view type derived from the price type unless given explicitly
    override val itemType: Int = if (price_type == 1) 0 else 1,
) : MultiItemEntity
