package com.video.module_widget.entity.home

import com.squareup.moshi.JsonClass
import com.video.module_widget.entity.ButtonTextConfig

/**
 * 公告配置
 * */
@JsonClass(generateAdapter = true)
data class NoticeBarConfig(
    val background: String? = null, //背景图
    val style: Int = 1,// 播放样式 1:走马灯 2:静态展示 3:幻灯片 4: 渐显
    val height: Int = 0,// 高度
    val text: ButtonTextConfig,// 文案
    val duration: Long = 0,// 时长
    val iconStyle: Int = 1, //图标 1:喇叭  2:大刀
    val closeStyle: Int = 1 // 关闭按钮 1:方形X 圆形X 小圆点
)
