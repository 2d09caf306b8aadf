/*
 * Like Border, but adds an integer width that also defaults to 0.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BorderConfig(
    val radius: Int = 0,
    val color: String? = null,
    val width: Int = 0,
    val selected: String? = null,
)
