/*
 * Holds a category list and its total, both nullable.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubCategoryList(val list: List<Category>?,
                           val total: String?)
