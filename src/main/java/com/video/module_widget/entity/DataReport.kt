/*
 * Holds one device and app report: app version, report time, device identity and hardware, SIM and
 * location strings, network codes and a first-time flag, all mapped to JSON through Moshi code
 * generation.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonClass

/**
 * Defaults apply when an argument is omitted: source is 1, device_system is "Android",
 * report_time, network_status and network_operator are 0, and every other field is null.
 */
@JsonClass(generateAdapter = true)
data class DataReport(
    val source: Int = 1,
    val app_version: String?= null,
    val report_time: Long = 0,
    val device_id: String ?= null,
    val device_brand: String ?= null,
    val device_model: String ?= null,
    val device_system: String = "Android",
    val system_version: String ?= null,
    val screen_resolution: String ?= null,
    val sim1: String ?= null,
    val sim2: String ?= null,
    val country: String ?= null,
    val province: String ?= null,
    val city: String ?= null,
    val district: String ?= null,
    val longitude: String ?= null,
    val latitude: String ?= null,
    val network_status: Int = 0,
    val network_operator: Int = 0,
    val is_first: Int ?= null
)
