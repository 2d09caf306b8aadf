/*
 * Generic paged-list response wrapper whose status code decides success and a fixed status
 * message; list and texts may be null.
 */
package com.video.module_widget.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageListBean<T>(
    val list: List<T>?,
    val total: String = "",
    val code: Int = 200,
    val reason: String?,
    val message: String?

) {
    fun msg(): String =
        if (code == 401) {
            "未登录"
        } else {
            "成功"
        }

    fun success(): Boolean = code == 200
}
