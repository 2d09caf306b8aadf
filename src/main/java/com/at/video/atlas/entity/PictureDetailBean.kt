/*
 * Holds a picture's catalogue data, decoded by a Moshi-generated adapter. Almost every field is a
 * nullable String, including counts and dates. is_collect and is_star are mutable and default to
 * false when the JSON leaves them out.
 */
package com.at.video.atlas.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PictureDetailBean(
  val id: String?,
  val name: String?,
  val categ_id: String?,
  val categ_name: String?,
  val subcateg_id: String?,
  val subcateg_name: String?,
  val publish_state: Int?,
  val price: String?,
  val price_type: String?,
  val author: String?,
  val introduction: String?,
  val cover_horizontal: String?,
  val cover_vertical: String?,
  val origin: String?,
  val chapter_count: String?,
  val picture_count: String?,
  val popularity: String?,
  val tags: String?,
  val keywords: String?,
  val site_id: String?,
  val created_at: String?,
  val updated_at: String?,
  var is_collect:Boolean = false,
  var is_star:Boolean = false,
)
