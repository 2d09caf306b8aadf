/*
 * Carries filter lists and a response status. success() treats only code 200 as success, and msg()
 * picks a dedicated message only for code 401.
 */
package com.at.video.home.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConditionBean(
    val area_list: AreaList?,
    val sub_category_list: SubCategoryList?,
    val types_list: TypeList?,
    val year: YearList?,
    val lang: YearList?,
    val code: Int = 200,
    val reason: String?,
    val message: String?
) {

    fun msg(): String {
        return if (code == 401) {
            "未登录"

        } else {
            "成功"
        }
    }

    fun success(): Boolean {
        return code == 200
    }

}
