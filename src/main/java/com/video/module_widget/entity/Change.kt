package com.video.module_widget.entity

import com.squareup.moshi.JsonClass

/**
 * The adapter for this class is generated as ChangeJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class Change(
    val style: Int = 1,
    val enable: Boolean = true, //是否允许切换 true 允许切换 false 不允许切换
)
