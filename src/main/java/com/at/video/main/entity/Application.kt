/*
 * Models one application record as an immutable value that nests a Content value. Every field is
 * nullable, so null JSON values are accepted for any of them.
 */
package com.at.video.main.entity

import com.squareup.moshi.JsonClass

/**
 * Moshi generates the JSON adapter for this class at build time, so property names such as
 * advert_id must match the JSON keys exactly.
 */
@JsonClass(generateAdapter = true)
data class Application(
    val advert_id: String?,
    val application_id: String?,
    val application_status: Int?,
    val apply_time: String?,
    val cms_address: String?,
    val content: Content?,
    val content_status: Int?,
    val created_at: String?,
    val logo: String?,
    val name: String?,
    val template_id: String?,
    val updated_at: String?,
    val webmaster_id: String?,
    val webmaster_name: String?,
    val share_address: String?,
)
