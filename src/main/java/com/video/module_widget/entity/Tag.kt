/*
 * Holds a style number and an enabled flag. TagJsonAdapter falls back to these defaults when a key
 * is absent.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tag(
    val style: Int = 1,
    val enable: Boolean = true
)
