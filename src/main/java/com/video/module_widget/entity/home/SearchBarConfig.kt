/*
 * Holds six optional values, all defaulting to null so that any subset may be absent from JSON;
 * Moshi code generation builds its adapter.
 */
package com.video.module_widget.entity.home

import com.squareup.moshi.JsonClass
import com.video.module_widget.entity.BorderConfig

@JsonClass(generateAdapter = true)
data class SearchBarConfig(
    val fill: String? = null,
    val placeholder: String? = null,
    val color: String? = null,
    val iconColor: String? = null,
    val align: String? = null,
    val border: BorderConfig? = null
)
