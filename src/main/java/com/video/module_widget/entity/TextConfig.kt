/*
 * Text styling read from JSON: color, size, content, spacing, line height and alignment. By
 * default the text is centered, with zero spacing and zero line height.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextConfig(
    val color: String? = null,
    val size: Int = 12,
    val content: String = "",
    val letterSpacing: Int = 0, // 字符间距
    val lineHeight: Int = 0, // 行高
    val align: String = "center" // 对齐方式
)
