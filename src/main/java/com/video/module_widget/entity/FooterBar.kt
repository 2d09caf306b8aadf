/*
 * Holds a footer bar style number and an optional background, with a JSON adapter generated by
 * Moshi.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FooterBar(
    val style: Int = 1,  // 默认值1
    val background: String? = null  // 可空类型，对应JSON的background字段
)
