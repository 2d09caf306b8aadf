/*
 * Data holder for a version payload whose only field is an optional android entry.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplicationVersion(
    val android: Android?
)
