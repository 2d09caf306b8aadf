/*
 * Moshi-decoded count, total and optional GoldsItem list, defaulting to empty.
 */
package com.at.video.member.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoldsInfo(val count: Int, val list: List<GoldsItem>? = mutableListOf(), val total: Int)
