/*
 * Moshi-serializable value of duration, optional DataSource, radius, width, height and show, all
 * defaulted.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Adv(
    val duration: Int = 3,
    val source: DataSource? = null,
    val radius: Int = 0,
    val width: Int = 160,
    val height: Int = 120,
    val show: Boolean = false
)
