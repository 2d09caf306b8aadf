/*
 * Wraps a city-list response with a status code; 200 is both the default code and the only value
 * that counts as success.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CityInfo(
        val list: List<City>?,
        val code: Int = 200,
        val reason: String?,
        val message: String?
) {
    fun success(): Boolean {
        return code == 200
    }

    fun msg(): String {
        // A 401 code returns a fixed not-logged-in text regardless of message; otherwise a null
        // message becomes an empty string.
        if (code == 401) {
            return "未登录"
        }
        return message ?: ""
    }
}
