/*
 * Pairs an optional list of CategoryBean entries with a required total string.
 */
package com.at.video.novel.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryList(
    val list: MutableList<CategoryBean>?,
    val total: String
)
