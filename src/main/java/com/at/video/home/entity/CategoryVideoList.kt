/*
 * Pairs an optional CategoryBean with an optional VideoList for JSON parsing.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryVideoList(
    val category: CategoryBean?,
    val list: VideoList?,
)
