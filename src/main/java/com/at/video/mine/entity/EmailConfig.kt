/*
 * Email check response: is_existed defaults to 0 and code to 200; success() means 200, and msg()
 * gives a fixed text for 401.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailConfig(
    val is_existed: Int = 0,
    val code: Int = 200,
    val reason: String?,
    val message: String?
) {
    fun msg(): String {

        return if (code == 401) {
            "未登录"
        } else {
            message ?: ""
        }
    }

    fun success(): Boolean {
        return code == 200
    }
}
