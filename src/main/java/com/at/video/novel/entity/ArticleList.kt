/*
 * Holds a page of Articles with a status code defaulting to 200; only 200 counts as success.
 */
package com.at.video.novel.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleList(
    val list: List<Article>?,
    val total: String?,
    val code: Int = 200,
    val reason: String?,
    val message: String?
) {
    fun msg(): String = if (code == 401) "未登录" else "成功"

    fun success(): Boolean = code == 200
}
