package com.video.module_widget.entity

import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter at build time; nullable constructor parameters without defaults
 * become null when the key is absent, while source and network_status fall back to their defaults.
 */
@JsonClass(generateAdapter = true)
data class PlayRecord(
    var resource_id: String? = null,//资源id
    var resource_type: Int? = null,//资源类型
     val device_id: String?,//设备id
     val app_id: String?,//应用id
     val webmaster_id: String?,//渠道id
     val source: Int = 1,//来源
     val app_version: String?,//app版本号
     val device_model: String?,//设备型号
     val device_system: String?,//设备系统信息
     val device_brand: String?,//设备品牌
     val system_version: String?,//设备系统版本
     val screen_resolution: String?,//屏幕分辨率
     val sim1: String?,//sim卡1
     val sim2: String?,//sim卡2
     val ip: String?,//ip
     val country: String?,//国家
     val province: String?,//省份
     val city: String?,//城市
     val district: String?,//乡镇/区
     val longitude: String?,//经度
     val latitude: String?,//纬度
     val network_status: Int = 0,//网络状态
     val network_operator: Int = 0,//运营商
    var user_id: String? = null//用户标识

)
