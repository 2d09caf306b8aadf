/*
 * Wraps one nullable Android value, read and written under the JSON key "android".
 */
package com.at.video.main.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplicationVersion(val android: Android?)
