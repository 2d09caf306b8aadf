package com.video.module_widget.entity

import com.squareup.moshi.JsonClass

/**
 * 日志
 */
@JsonClass(generateAdapter = true)
data class LogRecord(
    val user_id: String? = null,    // 用户id
    val webmaster_id: String?,      // 站长id
    val app_id: String?,            // app id
    val source: Int = 1,
    val app_version: String?,       // app版本
    var content: String? = null,    // 日志内容
    val device_id: String?,         // 设备id
    val device_model: String?,      // 设备模型
    val device_system: String?,     // 设备系统
    val device_brand: String?,      // 设备品牌
    val sdk_version: String?,       // sdk版本
    val system_version: String?,    // 系统版本
    val report_time: Long = System.currentTimeMillis(),
)
