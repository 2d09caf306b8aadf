/*
 * Parsed picture list with a total and a status code that defaults to 200 when absent.
 */
package com.at.video.atlas.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PictureList(
    val list: List<PictureBean>?,
    val total: String?,
    val code: Int = 200,
    val reason: String?,
    val message: String?
)  {
    /**
     * 状态信息
     */
    fun msg(): String {
        // 401 yields the not-logged-in text; every other code yields the success text.
        return if ( code == 401 ) {
            "未登录"
        } else "成功"
    }

    fun success(): Boolean {
        return code == 200
    }
}
