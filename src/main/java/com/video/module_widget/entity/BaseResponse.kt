/*
 * Holds a reply's status code, reason and message; code 200 counts as success, and code 401 makes
 * msg() return a fixed text.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseResponse(
    val code: Int = 200,
    val reason: String?,
    val message: String?,
) {
    fun msg(): String {
        return if (code == 401) {
            "未登录"
        } else {
            message ?: ""
        }
    }

    fun success() = code == 200
}
