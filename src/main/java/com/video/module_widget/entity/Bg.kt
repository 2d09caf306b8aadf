/*
 * Holds an integer mode defaulting to 1 and two optional strings, input and upload.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Bg(
    val mode: Int = 1,
    val input: String? = null,
    val upload: String? = null,
)
