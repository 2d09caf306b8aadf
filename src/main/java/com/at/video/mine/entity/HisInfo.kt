/*
 * Pairs a HistoryList with an Int total, and both are required when read from JSON.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HisInfo(
    val list: HistoryList,
    val total: Int
)
