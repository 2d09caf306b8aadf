/*
 * Holds an id, user agreement and privacy policy texts, and two integer fields, all non-null.
 */
package com.at.video.main.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgreementInfo(
    val id: Int,
    val userAgreement: String,
    val privacyPolicy: String,
    val updatedAt: Int,
    val createdAt: Int
)
