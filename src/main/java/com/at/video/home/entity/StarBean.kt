package com.at.video.home.entity

import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter at compile time. Property names must match JSON keys, hence
 * snake_case.
 */
@JsonClass(generateAdapter = true)
data class StarBean(

    //id
    val id: String?,

    //姓名
    val name: String?,

    //别名
    val name_alias: String?,

    //英文名
    val name_eng: String?,

    //分类ID
    val categ_id: String?,

    //分类
    val categ_name: String?,

    //地区ID
    val area_id: String?,

    //地区
    val area_name: String?,

    //性别
    val gender: Int?,

    //血型
    val blood_type: String?,

    //星座
    val constellation: String?,

    //身高
    val height: String?,

    //体重
    val weight: String?,

    //国籍
    val nationality: String?,

    //民族
    val ethnic: String?,

    //生日
    val birthday: String?,

    //出生地
    val birthplace: String?,

    //职业
    val profession: String?,

    //经纪公司
    val brokerage: String?,

    //微博
    val weibo: String?,

    //毕业学校
    val school: String?,

    //代表作
    val main_work: String?,

    //感情状况
    val relation: String?,

    //个人简介
    val introduction: String?,

    //竖封面
    val cover_vertical: String?,

    //头像
    val avatar: String?,

    //详情
    val detail: String?,

    //创建时间
    val created_at: String?,

    //更新时间
    val updated_at: String?,

    val area: String?,

    //状态
    val status: Int?,

    //站点ID
    val site_id: String?,

    //code
    val code: Int = 200,

    val reason: String?,

    //msg
    val message: String?

) {

    /**
     * Maps only 401 to "未登录". Every other value, including non-200 failures, yields "成功", so check
     * success() before trusting this text.
     */
    fun msg(): String {
        return if (code == 401) "未登录" else "成功"
    }

    /**
     * Only exactly 200 counts as success. The default of 200 applies when code is omitted from the
     * constructor; with the generated Moshi adapter, a missing JSON "code" field also keeps 200.
     */
    fun success(): Boolean {
        return code == 200
    }
}
