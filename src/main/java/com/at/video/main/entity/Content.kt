/*
 * Holds three optional strings, read and written by ContentJsonAdapter.
 */
package com.at.video.main.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Content(
	val article: String?,
	val image: String?,
	val video: String?
)
