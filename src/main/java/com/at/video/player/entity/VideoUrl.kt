/*
 * Describes one video source with its name, url, order and seed_mark, all of them optional
 * strings.
 */
package com.at.video.player.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoUrl(
  val name: String?,
  val url: String?,
  val order: String?,
  val seed_mark: String?
)
