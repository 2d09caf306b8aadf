/*
 * Actor category record whose every field, order and timestamps included, is a nullable string.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActorCategory(
    val id: String?,
    val name: String?,
    val status: String?,
    val site_id: String?,
    val order: String?,
    val created_at: String?,
    val updated_at: String?
)
