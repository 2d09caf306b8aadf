/*
 * Holds one application record whose properties are all nullable. The JsonClass annotation makes
 * Moshi use the generated ApplicationJsonAdapter instead of reflection.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonClass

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
        val webmaster_name: String?
)
