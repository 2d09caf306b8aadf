/*
 * Paged actor category response whose status code, 200 by default, drives success and the message
 * text.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActorCategoryList(
    val list: List<ActorCategory>?,
    val total: String?,
    val code: Int = 200,
    val reason: String?,
    val message: String?

){

    fun msg(): String =
        if (code==401) "未登录" else "成功"
    // 是否成功
    fun success(): Boolean =
        code == 200
}
