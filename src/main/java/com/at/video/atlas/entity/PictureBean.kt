/*
 * Holds one picture record parsed from JSON through a Moshi-generated adapter, and gives it an
 * item type so a multi-type list adapter can pick its layout.
 */
package com.at.video.atlas.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.squareup.moshi.JsonClass

/**
 * itemType comes from price_type: the default price_type of 1 gives type 0, and any other value,
 * such as 2, gives type 1. Integer fields keep their defaults when their JSON keys are absent.
 */
@JsonClass(generateAdapter = true)
data class PictureBean(
    val id: String?,
    val name: String?,
    val categ_id: String?,
    val categ_name: String?,
    val subcateg_id: String?,
    val subcateg_name: String?,
    val publish_status: Int = 0,
    val price: String?,
    val price_type: Int = 1,
    val author: String?,
    val status: Int = 0,
    val introduction: String?,
    val cover_vertical: String?,
    val cover_horizontal: String?,
    val origin: Int = 0,
    val chapter_count: String?,
    val picture_count: String?,
    val popularity: String?,
    val tags: String?,
    val keywords: String?,
    val site_id: String?,
    val created_at: String?,
    val updated_at: String?,
   override val itemType: Int = if (price_type != 1) 1 else 0,
) : MultiItemEntity
