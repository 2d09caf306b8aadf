/*
 * Moshi-parsed top bar data: a type string plus its list of Content entries.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonClass

/**
 * The generated adapter uses the empty-string default when the JSON omits type.
 */
@JsonClass(generateAdapter = true)
data class TopBar(val type: String = "", val content: List<Content>)
