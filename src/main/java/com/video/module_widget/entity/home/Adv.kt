/*
 * JSON model whose defaults fill in any key missing from the input.
 */
package com.video.module_widget.entity.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Adv(
    val radius: Int = 0,
    val background: String? = "",
    val height: Int = 200,
    val show:Boolean = false
)
