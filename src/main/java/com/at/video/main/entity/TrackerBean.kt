/*
 * Carries tracker strings plus a response code that defaults to 200; success() is true only for
 * 200.
 */
package com.at.video.main.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackerBean(val trackers:List<String>?,
                  val code:Int = 200,
                  val reason: String?,
                  val message:String?
){
  fun success():Boolean = code == 200
}
