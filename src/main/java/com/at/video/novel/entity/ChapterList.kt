/*
 * Holds a chapter list response with a status code, where 200 counts as success.
 */
package com.at.video.novel.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChapterList(
    val list: List<Chapter>?,
    val total: String?,
    val code : Int =200,
    var isReverse : Boolean = false,
    val reason: String?,
    val message : String?,

    ){
    /**
     * Only 401 maps to the not-logged-in text; every other code, whether 200 or not, returns 成功.
     */
    fun msg(): String = if (code == 401){//表示未登录
                "未登录"
        }else{
            "成功"
        }

    fun success(): Boolean = code == 200
}
