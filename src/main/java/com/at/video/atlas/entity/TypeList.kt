/*
 * Holds a nullable list of TypeBean records with a total string.
 */
package com.at.video.atlas.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TypeList(
    val list: List<TypeBean>?,
    val total: String?
)
