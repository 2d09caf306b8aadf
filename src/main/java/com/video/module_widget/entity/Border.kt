/*
 * Holds a radius defaulting to 0 and two optional strings, color and selected.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Border(
    val radius: Int = 0,
    val color: String? = null,
    val selected: String? = null,
)
