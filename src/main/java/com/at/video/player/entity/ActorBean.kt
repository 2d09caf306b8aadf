/*
 * A Moshi-serialised response holding RoleBean entries and status fields; code defaults to 200
 * when absent, and success() treats 200 as success.
 */
package com.at.video.player.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActorBean(
    val list: List<RoleBean>?,
    val total: String?,
    val code: Int = 200,
    val reason: String?,
    val message: String?,
) {
    fun msg(): String = if (code == 401) "未登录" else "成功"
    fun success(): Boolean {
        return code == 200
    }
}
