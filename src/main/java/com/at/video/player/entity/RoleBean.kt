/*
 * Holds one role record whose snake_case property names serve as its JSON keys. @JsonClass
 * requests a Moshi adapter for it, and because every property is nullable, any key may be absent
 * or null.
 */
package com.at.video.player.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoleBean(
    val cover: String?,
    val created_at: String?,
    val id: String?,
    val introduction: String?,
    val keywords: String?,
    val name: String?,
    val name_alias: String?,
    val name_eng: String?,
    val person_id: String?,
    val person_name: String?,
    val site_id: String?,
    val status: Int?,
    val tags: String?,
    val updated_at: String?,
    val video_id: String?,
    val video_name: String?
)
