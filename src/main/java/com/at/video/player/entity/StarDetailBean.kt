/*
 * Holds one person's profile record read from JSON, plus a status code whose helpers turn it into
 * a success flag and a short message.
 */
package com.at.video.player.entity

import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter uses the constructor's default for code, so JSON without a code key
 * yields 200.
 */
@JsonClass(generateAdapter = true)
data class StarDetailBean(
    val id: String?,
    val name: String?,

    val name_alias: String?,
    val name_eng: String?,

    val categ_id: String?,
    val categ_name: String?,

    val area_id: String?,
    val area_name: String?,

    val gender: String?,
    val blood_type: String?,

    val constellation: String?,
    val height: String?,
    val weight: String?,
    val nationality: String?,
    val ethnic: String?,
    val birthday: String?,
    val birthplace: String?,

    val profession: String?,
    val brokerage: String?,
    val weibo: String?,

    val school: String?,
    val main_work: String?,
    val relation: String?,

    val introduction: String?,
    val cover_vertical: String?,

    val avatar: String?,

    val detail: String?,

    val created_at: String?,
    val updated_at: String?,

    val area: String?,
    val status: String?,
    val site_id: String?,

    val code: Int = 200,
    val reason: String?,
    val message: String?
) {
    /**
     * Only 401 gives the not-logged-in text; every other code, including failures such as 500,
     * gives the success text.
     */
    fun msg(): String {
        return if (code == 401) "未登录" else "成功"
    }

    /**
     * True only for exactly 200, so a response with no code field counts as success.
     */
    fun success(): Boolean {
        return code == 200
    }
}
