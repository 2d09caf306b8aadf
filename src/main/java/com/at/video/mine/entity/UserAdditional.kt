package com.at.video.mine.entity

import com.squareup.moshi.JsonClass

/**
 * The profile part of the login answer ("user_additional"); the region is kept under location.
 */
@JsonClass(generateAdapter = true)
data class UserAdditional(
    val user_id: String?,
    val birthday: String?,
    val gender: Int?,
    val location: String?,
    val vip_buy_cost: String?
)
