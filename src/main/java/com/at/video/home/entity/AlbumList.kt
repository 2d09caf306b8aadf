/*
 * Pairs a nullable album list with a total held as a string.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlbumList (
    val list: List<AlbumBean>?,
    val total: String?
)
