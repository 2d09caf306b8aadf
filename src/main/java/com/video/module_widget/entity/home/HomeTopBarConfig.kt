package com.video.module_widget.entity.home

import com.squareup.moshi.JsonClass

/**
 * 顶部广告位后端推送配置
 * */
@JsonClass(generateAdapter = true)
data class HomeTopBarConfig(
    val topBar: List<TopBarConfig> = mutableListOf(),//LOGO顶部广告位
    val noticeBar : List<NoticeBarContent> = mutableListOf(),//公告广告位
    val dialogAdv : Adv? = null,
    val bottomFloatAdv: Adv? = null
)
