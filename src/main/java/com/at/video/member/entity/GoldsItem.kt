/*
 * Holds one record with ten non-null fields, read and written through the generated
 * GoldsItemJsonAdapter.
 */
package com.at.video.member.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoldsItem(
        val createdAt: Long,
        val des: String,
        val id: Int,
        val name: String,
        val number: Int,
        val type: Int,
        val use: Int,
        val useId: Int,
        val userId: Int,
        val days: Int,

)
