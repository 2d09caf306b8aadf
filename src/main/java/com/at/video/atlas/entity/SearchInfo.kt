/*
 * Search result entry for a multi-type list: unless given explicitly, itemType is 0 for free items
 * (chargingCoin 0) and 1 for any other coin value.
 */
package com.at.video.atlas.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchInfo(
    val id: Int,
    val title: String?,
    val verticalCover: String?,
    val author: String?,
    val chargingCoin: Int,
    val category: String?,
    val subCategory: String?,
    val label: String?,
    val intro: String?,
    override val itemType: Int = if (chargingCoin == 0) 0 else 1
) : MultiItemEntity
