/*
 * Holds one collected item for a list that shows several row kinds, with a Moshi adapter generated
 * from the constructor.
 */
package com.at.video.mine.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.squareup.moshi.JsonClass

/**
 * resourceType is 2 when chapter is set, e.g. chapter 5, and otherwise 3; itemType falls back to
 * chargingState, then to 1.
 */
@JsonClass(generateAdapter = true)
data class CollectInfo(
    val area: String?,
    val categoryName: String?,
    val chargingCoin: Int?,
    val chargingState: Int?,
    val collection: Int?,
    val filmTheme: String?,
    val heat: Int?,
    val id: Int,
    val intro: String?,
    val isCollection: Boolean?,
    val isPraise: Boolean?,
    val label: String?,
    val name: String?,
    val title: String?,
    val numEpisodes: Int?,
    val playLines: Any?,
    val praise: Int?,
    val score: String?,
    val showDate: String?,
    val state: Int?,
    val updateDate: Int?,
    val verticalCover: String?,
    val isSelected: Boolean = false,
    val chapter: Int?,
    val resourceType: Int = if (chapter != null) 2 else 3,
    override val itemType: Int = chargingState?: 1,
) : MultiItemEntity
