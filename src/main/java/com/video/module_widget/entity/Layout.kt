package com.video.module_widget.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An absent style becomes 1 and an absent limit becomes 12; these are not zero.
 */
@JsonClass(generateAdapter = true)
data class Layout(
    @Json(name = "style")
    val style:Int  = 1,

    @Json(name = "limit")
    val limit:Int  = 12
)
