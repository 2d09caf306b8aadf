/*
 * Holds a star list response whose code defaults to 200 when omitted; success() accepts only 200,
 * while msg() singles out only 401.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StarList(val list: List<StarBean>?,//明星列表
                    val total: String?,//接口返回总记录
                    val code: Int = 200,//返回码
                    val reason: String?,//返回说明
                    val message: String?//信息
) {
    fun msg(): String {
        return if (code == 401) "未登录" else "成功"
    }

    fun success(): Boolean {
        return code == 200
    }
}
