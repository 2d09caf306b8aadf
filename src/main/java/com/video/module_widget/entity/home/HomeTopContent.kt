package com.video.module_widget.entity.home

import com.squareup.moshi.JsonClass

/**
 * 后端推送配置
 * */
@JsonClass(generateAdapter = true)
data class HomeTopContent(
    val type: String = "",// 1:每日热榜 2:房间定制
    val config: ContentConfig? = null // 内容
)
