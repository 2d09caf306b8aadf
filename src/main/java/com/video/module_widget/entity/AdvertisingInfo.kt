package com.video.module_widget.entity

import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter at build time. Every property is non-null with no default, so JSON
 * missing any of these keys, or holding null for them, fails to parse.
 */
@JsonClass(generateAdapter = true)
data class AdvertisingInfo(
    val addr: String,
    val aligning: Int,
    val backgroundColor: String,
    val backgroundHeight: Int,
    val backgroundTransparent: Int,
    val backgroundWidth: Int,
    val bold: Int,
    val content: String,
    val createdAt: Int,
    val enable: Int,
    val fontColor: String,
    val fontSize: Int,
    val height: Int,
    val id: Int,
    val index: Int,
    val jumpAddr: String,
    val location: Int,
    val name: String,
    val showTime: Int,
    val size: Int,
    val title: String,
    val type: Int,
    val updatedAt: Int,
    val width: Int
)
