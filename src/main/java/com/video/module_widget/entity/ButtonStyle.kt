/*
 * Holds two optional strings; Moshi serializes it with ButtonStyleJsonAdapter.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ButtonStyle(
  val fill: String?,
  val color: String?,
)
