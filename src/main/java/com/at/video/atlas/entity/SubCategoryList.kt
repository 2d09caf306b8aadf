/*
 * Holds a response with a Category list, a total and a status code, where code falls back to 200
 * when absent.
 */
package com.at.video.atlas.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubCategoryList(
    val list: List<Category>?,
    val total: String?,
    val code: Int = 200,
    val reason: String?,
    val message: String?
) {
    /**
     * Only 401 maps to the not-logged-in text; every other code, including failures, maps to the
     * success text.
     */
    fun msg(): String {
        return if (code == 401) "未登录" else "成功"
    }

    fun success(): Boolean {
        return code == 200
    }
}
