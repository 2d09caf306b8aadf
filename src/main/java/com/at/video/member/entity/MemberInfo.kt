/*
 * Moshi-serializable record of eleven required, non-null fields; its JSON adapter is generated
 * from the JsonClass annotation.
 */
package com.at.video.member.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemberInfo(
    val createdAt: Int,
    val days: Int,
    val des: String,
    val id: Int,
    val name: String,
    val nickname: String,
    val number: Int,
    val type: Int,
    val use: Int,
    val useId: Int,
    val userId: Int
)
