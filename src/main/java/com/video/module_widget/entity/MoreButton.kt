/*
 * Moshi-serialized model pairing an on/off flag with an integer style.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MoreButton(
    val enable: Boolean,
    val style: Int
)
