/*
 * History response body: success() is true only for code 200, and msg() gives a fixed text for
 * 401, otherwise message or an empty string.
 */
package com.at.video.mine.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HistoryInfo(
    val list: List<HistoryBean>?,
    val total: String?,
    val code: Int = 200,
    val reason: String?,
    val message: String?
)
{
    fun msg()=if(code== 401) "未登录" else
            (message?:"")

    fun success() = code==200
}
