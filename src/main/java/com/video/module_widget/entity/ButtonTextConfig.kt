/*
 * Text settings for a button; since every property has a default, any key missing from JSON keeps
 * its default value.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ButtonTextConfig(
  val color: String? = null,
  val size: Int = 12,
  val content: String = "",
  val align: String = "center",
  val letterSpacing: Int = 0,
  val lineHeight: Int = 14,
  val selectedColor: String? = null,
  val selectedSize: Int = 14,
)
