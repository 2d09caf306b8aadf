/*
 * Holds a server response with an optional agreement list; success means code 200, and msg()
 * returns fixed text for 401.
 */
package com.at.video.main.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgreementBean(
    val agreements: List<Agreement>?,
    val code: Int = 200,
    val reason: String?,
    val message: String?
) {

    fun success() = code == 200
    fun msg() = when (code) {
        401 -> "未登录"
        else -> message ?: ""
    }
}
