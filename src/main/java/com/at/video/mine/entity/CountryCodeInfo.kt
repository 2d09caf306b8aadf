/*
 * Country list response: success() means code is exactly 200; msg() gives a fixed text for 401,
 * otherwise message or an empty string.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CountryCodeInfo(
    val list: List<CountryCode>?,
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
