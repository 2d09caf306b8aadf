package com.video.module_widget.entity

import com.squareup.moshi.JsonClass

/**
 * The start-screen template: its config.
 */
@JsonClass(generateAdapter = true)
data class Splash(val config: SplashConfig? = null)
