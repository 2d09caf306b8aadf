/*
 * Models one chapter decoded from JSON, with a status code that msg and success turn into a
 * result.
 */
package com.at.video.novel.entity

import com.at.video.novel.widget.page.bean.BaseBean
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Chapter(
    val article_id: String?,
    var content: String?,
    val created_at: String?,
    val id: String?,
    val name: String?,
    val number: String?,
    val updated_at: String?,
    val watchHistory: Any? = null,
    val code: Int? = 200,
    val reason: String?,
    val message: String?
) : BaseBean() {
    /**
     * Only 401 gets its own text; every other code, including null or an error code, yields the
     * success text.
     */
    fun msg(): String {
        return when (code) {
            401 -> "未登录"
            else -> "成功"
        }
    }

    /**
     * Null and every code other than 200 give false.
     */
    fun success(): Boolean {
        return code != null && code == 200
    }
}
