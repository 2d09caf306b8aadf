/*
 * Wraps a Domain payload with a status code; msg maps code 401 to a fixed not-logged-in text.
 */
package com.at.video.main.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Domains(
    val domain: Domain?,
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
