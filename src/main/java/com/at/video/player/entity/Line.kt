/*
 * Immutable record with four non-null Int fields and two nullable Strings, with a Moshi-generated
 * adapter.
 */
package com.at.video.player.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Line(
        val id:Int,
        val index:Int,
        val defaultDomain:String?,
        val name:String?,
        val updatedAt:Int,
        val createdAt:Int
)
