/*
 * Carries a recommendation response and derives status text and success from code.
 */
package com.at.video.novel.entity

import com.squareup.moshi.JsonClass

/**
 * 推荐实体类
 */
@JsonClass(generateAdapter = true)
data class RecommendBean(
    val latest_list: ArticleList?,
    val hot_list: ArticleList?,
    val free_list: ArticleList?,
    val category_list: CategoryList?,
    val code: Int = 200,
    val reason: String?,
    val message: String?,
){
    /**
     * Only code 401 gives the not-logged-in text; every other code gives the success text.
     */
    fun msg(): String {
        return if (code == 401) "未登录" else "成功"
    }
    fun success(): Boolean = code == 200
}
