/*
 * Holds one category entry with its parent, level and display flags, decoded from JSON by Moshi.
 */
package com.at.video.atlas.entity

import com.squareup.moshi.JsonClass

/**
 * No field is nullable or has a default, so the generated adapter throws when any key is missing
 * or null.
 */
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
