/*
 * Holds footer text and color, each with a default, for Moshi-generated JSON parsing.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Footer(
    val text: String = "暂无更多数据",
    val color: String = "#232323"
)
