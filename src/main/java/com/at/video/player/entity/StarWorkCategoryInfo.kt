/*
 * Pairs one Category with an optional list of StarVideoInfo.
 */
package com.at.video.player.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StarWorkCategoryInfo(
        val category: Category,
        val video_list: List<StarVideoInfo>? = null)
