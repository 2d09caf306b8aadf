/*
 * Holds one album record, read from or written to JSON by Moshi.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonClass

/**
 * Keys match property names exactly, and absent keys become null.
 */
@JsonClass(generateAdapter = true)
data class AlbumBean (
    val id: String?,
    val module: Int?,
    val name: String?,
    val order: String?,
    val position: Int?,
    val price: String?,
    val price_type: Int?,
    val status: Int?,
    val site_id: String?,
    val created_at: String?,
    val updated_at: String?,
)
