/*
 * Holds a list of notices with a status code that defaults to 200 when absent.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoticeList(
    val list: List<NoticeBean>?,
    val total: String?,
    val code: Int = 200,
    val reason: String?,
    val message: String?,
) {
    /**
     * Code 401 gives the "not logged in" text; any other code gives "success".
     */
    fun msg(): String {
        if (code == 401) {
            return "未登录"
        }
        return "成功"
    }

    fun success(): Boolean {
        return code == 200
    }
}
