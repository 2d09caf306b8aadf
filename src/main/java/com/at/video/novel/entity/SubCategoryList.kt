/*
 * Response wrapper holding a SubCategory list with total, code, reason and message; code defaults
 * to 200, which success() checks for.
 */
package com.at.video.novel.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubCategoryList(
    val list: List<SubCategory>?,
    val total: String?,
    val code: Int = 200,
    val reason: String?,
    val message: String?
) {
    fun msg(): String {
        return if (code == 401) "未登录" else "成功"
    }

    fun success(): Boolean {
        return code == 200
    }
}
