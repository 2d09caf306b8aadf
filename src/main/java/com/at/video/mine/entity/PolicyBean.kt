/*
 * Policy record whose five fields are all required and non-nullable, with no defaults.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PolicyBean(
    val createdAt: Int,
    val id: Int,
    val privacyPolicy: String,
    val updatedAt: Int,
    val userAgreement: String
)
