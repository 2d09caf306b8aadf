/*
 * Top bar settings: type defaults to empty, and content defaults to null.
 */
package com.video.module_widget.entity.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopBarConfig(

    val type: String="",

    val content: List<HomeTopContent>? = null,

)
