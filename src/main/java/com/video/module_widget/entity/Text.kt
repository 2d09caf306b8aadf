/*
 * Text color and size for the normal and selected states, plus the content. Absent JSON keys take
 * these defaults.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Text(
    val color: String? = null,
    val size: Int = 12,
    val selectedColor: String? = null,
    val selectedSize: Int = 14,
    val content: String = ""
)
