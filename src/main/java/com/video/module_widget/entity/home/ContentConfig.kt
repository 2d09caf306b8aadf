package com.video.module_widget.entity.home

import com.squareup.moshi.JsonClass
import com.video.module_widget.entity.ButtonTextConfig
import com.video.module_widget.entity.CollectionConfig
import com.video.module_widget.entity.IndicatorConfig
import com.video.module_widget.entity.Logo

/**
 * 模块配置
 */
@JsonClass(generateAdapter = true)
data class ContentConfig(
    val logo: Logo? = null,
    val search: SearchBarConfig? = null,
    val collection: CollectionConfig? = null,
    val indicator: IndicatorConfig? = null,
    val background: String? = null,
    val text: ButtonTextConfig?=null
)
