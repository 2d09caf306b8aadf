package com.video.module_widget.entity

import com.squareup.moshi.JsonClass

/** 开机统计数据*/
@JsonClass(generateAdapter = true)
data class StartUpRecord(
    val webmaster_id: String?,
    val app_id: String?,
    val source: Int = 1,
    val app_version: String?,
    val device_id: String?,
    val device_model: String?,
    val device_system: String?,
    val device_brand: String?,
    val system_version: String?,
    val screen_resolution: String?,
    val sim1: String?,
    val sim2: String?,
    val ip: String?,
    val country: String?,
    val province: String?,
    val city: String?,
    val district: String?,
    val longitude: String?,
    val latitude: String?,
    val network_status: Int = 0,
    val network_operator: Int = 0,
    val is_first: Int = 0,
)
