/*
 * Holds an optional color and selected value, both defaulting null.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Background(
    val color: String? = null,
    val selected: String? = null
)
