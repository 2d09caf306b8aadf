/*
 * Carries one article's detail, watch history and status, with a code that decides success and
 * message.
 */
package com.at.video.novel.entity

import com.at.video.novel.widget.page.bean.BaseBean
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleBean(
    var article: ArticleDetail?,
    var watch_history: WatchHistory?,
    val status: ArticleStatus?,
    val code: Int = 200,
    val reason: String?,
    val message: String?,
) : BaseBean() {
    fun msg(): String {
        // Only 401 maps to the not-logged-in text; any other code, even a failing one, returns the
        // success text.
        return if (code == 401) {
            "未登录"
        } else {
            "成功"
        }
    }

    fun success(): Boolean {
        return code == 200
    }
}
