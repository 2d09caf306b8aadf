/*
 * Response holding free, hot and category lists plus a status code that defaults to 200; success()
 * means 200, and msg() singles out 401.
 */
package com.at.video.atlas.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendBean(
    val free_list: PictureList?,
    val hot_list: PictureList?,
    val category_list: CategoryList?,
    val code: Int = 200,
    val reason: String?,
    val message: String?
) {
    fun msg() = if (code == 401) "未登录" else "成功"
    fun success() = code == 200
}
