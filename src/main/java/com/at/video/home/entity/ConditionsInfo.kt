/*
 * A name with an optional value, read and written by a generated Moshi adapter.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConditionsInfo(
  val name:String,
  val `val`:String? = null
)
