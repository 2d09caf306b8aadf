/*
 * Holds a nullable list of TypeBean entries and a nullable total string.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryListBean(
    val list: List<TypeBean>?,
    val total: String?,
)
