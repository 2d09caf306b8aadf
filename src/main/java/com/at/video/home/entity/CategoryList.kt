/*
 * Holds a nullable CategoryBean list and total; Moshi creates its JSON adapter.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryList(
    val list: List<CategoryBean>?,
    val total:String?
)
