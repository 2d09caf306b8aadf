/*
 * Groups the filter option lists for browsing novels, decoded by Moshi; any list missing from the
 * JSON defaults to empty.
 */
package com.at.video.novel.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NovelCondition(
    val category: List<Category> = mutableListOf(),
    val cost: List<ConditionsInfo> = mutableListOf(),
    val sort: List<ConditionsInfo> = mutableListOf(),
    val subcategory: List<Category> = mutableListOf(),
)
