/*
 * Holds kefu_name, visitor_id and state, where only kefu_name may be null.
 */
package com.at.video.service.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VisitInfo(
    val kefu_name: String?,
    val visitor_id: Int,
    val state: Int
)
