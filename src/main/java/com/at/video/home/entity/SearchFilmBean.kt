/*
 * Holds optional film and actor lists with a status code defaulting to 200; success() accepts only
 * 200, and msg() singles out 401.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonClass

/**
 * @desc:搜索影视、演员总体
 *
 */
@JsonClass(generateAdapter = true)
data class SearchFilmBean (
    val film_list: VideoList?,
    val actor_list: ActorList?,
    val code: Int = 200,
    val reason: String?,
    val message: String?,
){

    fun msg():String{
        return  if(code == 401) "未登录" else "成功"
    }
    fun success():Boolean{
        return  code == 200
    }
}
