/*
 * Holds one video's catalogue details, user flags and playback data; Moshi parses it from JSON and
 * a list adapter shows it as a multi-type item. Only isPraise and isCollection are mutable, so
 * those two flags can be changed in place.
 */
package com.at.video.player.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.squareup.moshi.JsonClass

/**
 * Moshi's codegen builds the adapter, and url is the only property without a default, so JSON that
 * lacks it fails to parse.
 */
@JsonClass(generateAdapter = true)
data class VideoInfo(
    val id: Int = -1,
    val name: String? = null,
    val categoryName: String? = null,
    val filmTheme: String? = null,
    val area: String? = "",
    val score: Float? = 0F,
    val heat: Int? = 0,
    val praise: Long? = 0,
    var isPraise: Boolean = false,
    var isCollection: Boolean = false,
    val collection: Long? = 0,
    val state: Int? = 0,
    val label: String? = null,
    val chargingCoin: Int? = 0,
    val verticalCover: String? = null,
    val updateDate: String? = null,
    val showDate: String? = "",
    val intro: String? = null,
    val numEpisodes: Int? = 0,
    val serializeState: Int? = 0,
    val url: String,
    val useAuth: Int? = 0,
    val watchHistory: WatchHistory? = null,
    val lines: List<Line>? = null,
    val subCategoryName: String? = null,
) : MultiItemEntity {
    /**
     * Type 1 only when chargingCoin is exactly 0. A null, or any other value such as 5, gives 2.
     */
    override val itemType: Int
        get() = if (chargingCoin != null && chargingCoin == 0) 1 else 2
}
