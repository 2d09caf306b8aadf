/*
 * Models a paged collection response whose code defaults to 200. success() tests for 200, and
 * msg() gives fixed text for 401, else message or empty.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CollectList(
  val list: List<CollectBean>?,
  val total: String?,
  val code: Int = 200,
  val reason: String?,
  val message: String?
) {
  fun msg(): String {
    return if (code == 401) {
      "未登录"
    } else {
      message ?: ""
    }
  }

  fun success() = code == 200
}
