/*
 * Pairs a list of day chapters with history entries; both lists are required and non-null.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HistoryList(
    val day: List<ChapterInfo>,
    val history: List<HistoryBean>
)
