/*
 * Holds an application response with a status code that defaults to 200, plus helpers that
 * interpret that code.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppInfo(
    val application: Application?,
    val application_version: ApplicationVersion?,
    val code: Int = 200,
    val reason: String?,
    val message: String?
) {
    /**
     * Code 401 takes precedence over message, and a null message gives empty text.
     */
    fun msg(): String {
        if (code == 401) {
            return "未登录"
        }
        return message ?: ""
    }

    fun success(): Boolean {
        return code == 200
    }
}
