/*
 * Holds a list of Category items and a nullable total kept as text.
 */
package com.at.video.atlas.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryList(
    val list: List<Category>,
    val total: String?
)
