/*
 * Holds a paged video list response; code defaults to 200, which success() treats as success, and
 * msg() only singles out 401.
 */
package com.at.video.player.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoList(
  val list: List<VideoBean>?,
  val total: String?,
  val code: Int = 200,
  val reason: String?,
  val message: String?
) {
  fun success() = code == 200

  fun msg() = if (code == 401) "未登录" else "成功"
}
