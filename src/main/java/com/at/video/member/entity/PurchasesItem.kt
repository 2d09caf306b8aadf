/*
 * Moshi-annotated record of twelve required, non-null fields; create is the only Long, the rest
 * Int or String.
 */
package com.at.video.member.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchasesItem(
    val channel: Int,
    val create: Long,
    val des: String,
    val id: Int,
    val merchantOrderNumber: String,
    val number: Int,
    val payment: Int,
    val planId: Int,
    val price: Int,
    val result: Int,
    val type: Int,
    val userId: Int
)
