/*
 * Holds one page of Area results plus a response status; code defaults to 200 when not given, so
 * success() then returns true.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AreaList(
    val list: List<Area>?,
    val total: String?,
    val code: Int = 200,
    val reason: String?,
    val message : String?
){

    fun msg() : String{
        return if(code == 401){
            "未登录"
        }else{
            "成功"
        }
    }

    fun success() : Boolean{
        return code == 200
    }
}
