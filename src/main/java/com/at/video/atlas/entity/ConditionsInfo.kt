/*
 * A JSON-mapped filter option with a name, an optional value and a mutable selection flag.
 */
package com.at.video.atlas.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConditionsInfo(
    val name : String,
    val `val` :String?=null,
    var isSelected : Boolean=false
)
