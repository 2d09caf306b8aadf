/*
 * Three required integer flags describing a video's like, collect and watch state.
 */
package com.at.video.player.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoStatus(
  val is_like: Int,
  val is_collect: Int,
  val is_watch: Int
)
