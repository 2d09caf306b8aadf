/*
 * Holds an agreement's integer type code and its text content, read and written through Moshi.
 */
package com.at.video.main.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Agreement(
    val agreement_type: Int,
    val content: String
)
