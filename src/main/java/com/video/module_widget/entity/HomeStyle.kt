/*
 * Data class that Moshi decodes from a JSON object with five optional keys; any key missing from
 * the JSON leaves its property at the default null.
 */
package com.video.module_widget.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeStyle (
    @Json(name = "background")
    val background:String? = null,

    @Json(name = "content")
    val content:List<Content>? = null,

    @Json(name = "playerBeforeAdv")
    val playerBeforeAdv:Adv?= null,

    @Json(name = "playerPauseAdv")
    val playerPauseAdv:Adv? = null,

    @Json(name = "footerBar")
    val footerBar:FooterBar? = null
)
