/*
 * Holds one type record of nullable fields, except module, which defaults to 0 when absent.
 */
package com.at.video.atlas.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TypeBean(
    val id: String?,
    val name: String?,
    val order: String?,
    val status: Int?,
    val module: Int = 0,
    val site_id: String?,
    val categ_id: String?,
    val created_at: String?,
    val updated_at: String?
)
