/*
 * Holds one picture-detail response: the picture, its chapters, watch history, status and result
 * fields. code falls back to 200 when the JSON omits it.
 */
package com.at.video.atlas.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PictureDetail(
  val picture: PictureDetailBean?,
  val picture_chapter_list: PictureChapterList?,
  val watch_history: WatchHistoryBean?,
  val status: PicStatus?,
  val code: Int = 200,
  val reason: String?,
  val message: String?,
) {

  fun msg(): String{
     // Only code 401 selects the first text, and any other code gives the second.
     return if (code == 401) "未登录" else "成功"
  }

  fun success():Boolean{
    return code == 200
  }

}
