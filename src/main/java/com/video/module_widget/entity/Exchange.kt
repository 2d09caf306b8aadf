/*
 * Holds an enable flag and an integer style, defaulting to true and 1.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Exchange(
    val enable : Boolean = true,
    val style : Int = 1
)
