/*
 * Splash settings model in which each property is nullable and defaults to null when absent.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SplashConfig(
    val logo: Logo? = null,
    val text: TextConfig? = null,
    val background: String? = null,
    val bg: Bg? = null
)
