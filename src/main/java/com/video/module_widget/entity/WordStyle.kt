/*
 * Holds optional text styling values as strings, each possibly null, and has Moshi generate its
 * JSON adapter.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WordStyle(
    val fontSize: String?,
    val color: String?,
    val fontWeight: String?,
    val height: String?,
    val background: String?,
    val alignItems: String?,
    val justifyContent: String?,
    val textAlign: String?,
)
