/*
 * Holds a video detail response for a Moshi-generated adapter, with code 200 as the default.
 */
package com.at.video.player.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoDetailBean(
    val video: VideoBean?,
    val code: Int = 200,
    val reason: String?,
    val message: String?,
    val like_list: VideoList?,
    val extra: Extra?,
    val watch_history: WatchHistorys?,
    val status: VideoStatus?
) {
    /**
     * Only code 401 gives the not-logged-in text; every other code gives the success text.
     */
    fun msg(): String {
        return if (code == 401) "未登录" else "成功"
    }

    fun success(): Boolean {
        return code == 200
    }
}
