/*
 * A generic named record holding a list of items, an id and a type tag.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataInfo<T>(
  val name:String,
  val data:List<T>,
  val id:Int,
  val type:String
)
