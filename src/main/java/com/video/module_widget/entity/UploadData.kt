package com.video.module_widget.entity

import com.squareup.moshi.JsonClass

/**
 * Code defaults to 200 when absent, so a response without code counts as success.
 */
@JsonClass(generateAdapter = true)
data class UploadData(val address: String?, val code: Int = 200, val reason: String?, val message: String?) {
    /* 401 yields the not-logged-in text, otherwise the message or an empty string */
    fun msg() = if (code == 401) "未登录" else message ?: ""

    fun success(): Boolean = code == 200
}
