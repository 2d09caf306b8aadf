/*
 * Holds a response whose code defaults to 200 when omitted; success() is true only for 200, and
 * msg() returns one text for 401, another otherwise.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendBean (
    val code: Int = 200,
    val reason: String?,
    val message: String?,
    val latest_list: VideoList?,
    val hot_list: VideoList?,
    val category_list: List<CategoryVideoList>?,
    val album_list: List<AlbumVideoList>?,
){

    fun msg():String{
        return  if(code == 401) "未登录" else "成功"
    }
    fun success():Boolean{
        return  code == 200
    }
}
