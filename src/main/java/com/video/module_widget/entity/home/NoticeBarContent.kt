/*
 * Holds a type string, defaulting to empty, and an optional NoticeBarConfig; Moshi code generation
 * builds its adapter.
 */
package com.video.module_widget.entity.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoticeBarContent(
    val type: String = "",
    val config: NoticeBarConfig? = null
)
