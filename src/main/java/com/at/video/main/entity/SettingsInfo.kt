/*
 * Holds one settings record; the annotation has Moshi generate its adapter, so JSON keys must
 * match these property names.
 */
package com.at.video.main.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingsInfo(
    val id: Int,
    val adRollingTime: Int,
    val announcementHoldTime: Int,
    val pictureSize: Int,
    val supportPng: Int,
    val supportJpeg: Int,
    val supportBmp: Int,
    val supportWebp: Int,
    val supportGif: Int,
    val shareAddr: String,
    val customerServiceAddr: String,
    val updatedAt: Long,
    val createdAt: Long
)
