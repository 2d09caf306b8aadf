/*
 * Carries an existence flag plus a status code and message; is_existed and code default to 0 and
 * 200, and success means code 200.
 */
package com.at.video.main.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailConfig(
    val is_existed: Int = 0,
    val code: Int = 200,
    val reason: String?,
    val message: String?
) {
    fun msg(): String {
        return if (code == 401) "未登录" else message ?: ""
    }

    fun success(): Boolean {
        return code == 200
    }
}
