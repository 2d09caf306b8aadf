/*
 * Data holder for two optional strings, both defaulting to null.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataSource(
    val type: String? = null,
    val id: String? = null
)
