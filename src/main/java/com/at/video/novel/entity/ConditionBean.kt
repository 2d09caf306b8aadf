/*
 * Holds the category, sub-category and type filter lists plus a status code; 200 counts as
 * success, and only 401 gives the not-logged-in message.
 */
package com.at.video.novel.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConditionBean(
    val category_list: CategoryList?,
    val sub_category_list: SubCategoryList?,
    val types_list: TypeList?,
    val code : Int =200,
    val reason: String?,
    val message : String?,

    ){
    fun msg(): String = if (code == 401){//表示未登录
                "未登录"
        }else{
            "成功"
        }

    fun success(): Boolean = code == 200
}
