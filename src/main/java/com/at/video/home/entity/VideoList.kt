/*
 * Holds a page of VideoBean with total and code; success() means code 200, and msg() singles out
 * 401.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoList(
    val list: List<VideoBean>?,
    val total: String?,
    val code: Int = 200,
    val reason: String?,
    val message: String?
) {
    fun msg() = if (code == 401) "未登录" else "成功"
    fun success(): Boolean = code == 200
}
