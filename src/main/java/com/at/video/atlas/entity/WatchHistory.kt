/*
 * Holds one watch-history record with numeric ids, position and length, and can be serialized both
 * through Java serialization and through Moshi.
 */
package com.at.video.atlas.entity

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class WatchHistory(
    val createTime: Int,
    val horizontal: String,
    val index: Int,
    val length: Int,
    val name: String,
    val position: Int,
    val resourceId: Int,
    val resourceType: Int,
    val userId: Int,
    val vertical: String
):Serializable
