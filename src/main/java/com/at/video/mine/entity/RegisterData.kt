/*
 * Holds a registration body for Moshi: code defaults to 200, and only 200 counts as success.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterData(val username: String, val password: String, val code: Int = 200, val reason: String?, val message: String?) {
    fun msg(): String {
        // Code 401 returns this fixed text and ignores any message.
        if (code == 401) return "未登录"
        return message ?: ""
    }

    fun success(): Boolean {
        return code == 200
    }
}
