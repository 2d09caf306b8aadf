/*
 * Holds a list of categorised works plus a status code; success() is true only for code 200.
 */
package com.at.video.player.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StarWorks(
        val list: List<StarWorkCategoryInfo>,
        val code: Int = 200,
        val reason: String?,
        val message: String?) {

    fun msg(): String {
        return if (code == 401) "未登录" else "成功"
    }

    fun success(): Boolean {
        return code == 200
    }
}
