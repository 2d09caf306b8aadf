/*
 * Holds a logo's style number, optional image string and image mode.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Logo(
    val style: Int = 1,
    val image: String? = null,
    val mode: Int = 1   //图片模式
)
