/*
 * Pairs an optional type string with an optional Config, both defaulting to null.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Content(
    val type: String? = null,
    val config: Config? = null
)
