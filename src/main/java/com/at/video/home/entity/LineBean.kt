/*
 * Holds a nullable number, name and list of VideoUrl entries, which Moshi decodes.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LineBean(val number:String?,
                    val name:String?,
                    val urls:List<VideoUrl>?)
