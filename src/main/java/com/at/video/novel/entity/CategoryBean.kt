/*
 * Holds a category record whose snake_case property names serve as the JSON keys for Moshi's
 * generated adapter; every property is nullable and none has a default.
 */
package com.at.video.novel.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryBean(
    val id: String?,
    val module: Int?,
    val name: String?,
    val cover: String?,
    val parent_id: String?,
    val order: String?,
    val status: Int?,
    val site_id: String?,
    val position: Int?,
    val created_at: String?,
    val updated_at: String?
)
