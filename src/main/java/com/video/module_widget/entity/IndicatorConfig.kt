/*
 * Moshi-decoded color string and height; a missing key leaves color null and height 0.
 */
package com.video.module_widget.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IndicatorConfig(
    @Json(name = "color")
    val color:String? = null,

    @Json(name = "height")
    val height:Int = 0
)
