/*
 * A template record with optional string fields and a status code that defaults to 200.
 */
package com.at.video.main.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TemplateBean(
    val adv_lib_id: String?,
    val content: String?,
    val created_at: String?,
    val data: String?,
    val id: String?,
    val name: String?,
    val site_id: String?,
    val style: String?,
    val updated_at: String?,
    val code: Int = 200,
    val reason: String?,
    val message: String?
) {
    /**
     * Code 401 gives a fixed text; any other code gives message, or an empty string when message
     * is null.
     */
    fun msg(): String {
        return if (code == 401) {
            "未登录"
        } else {
            message ?: ""
        }
    }

    /**
     * Only exactly 200 counts as success; 201 gives false.
     */
    fun success(): Boolean = code == 200
}
