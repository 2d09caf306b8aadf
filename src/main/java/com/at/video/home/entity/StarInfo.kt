/*
 * Holds one star's profile fields, read from and written to JSON through Moshi.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonClass

/**
 * The four non-null Int fields have no defaults, so each must be supplied.
 */
@JsonClass(generateAdapter = true)
data class StarInfo(
    val area: String?,
    val avatar: String?,
    val birthday: String?,
    val careers: String?,
    val gender: Int,
    val girth: String?,
    val height: Int,
    val id: Int,
    val intro: String?,
    val name: String?,
    val nationality: String?,
    val updateAt: String?,
    val videoNum: Int,
    val weight: Int
)
