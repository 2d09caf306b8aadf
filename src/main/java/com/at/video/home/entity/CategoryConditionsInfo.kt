/*
 * Holds one category entry with non-null fields, including its level, parent link, and the home
 * and show flags.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryConditionsInfo(
    val createdAt: String,
    val homeShow: Boolean,
    val cover: String,
    val id: Int,
    val level: Int,
    val name: String,
    val numberId: Int,
    val parentId: Int,
    val parentName: String,
    val rsAmount: Int,
    val rsType: Int,
    val show: Boolean,
    val updatedAt: String
)
