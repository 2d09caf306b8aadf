package com.at.video.novel.entity

import com.at.video.novel.widget.page.bean.BaseBean
import com.squareup.moshi.JsonClass

/**
 * 分类筛选条件的一个元素
 * @property name String?
 * @property `val` String?
 * @property isSelected Boolean
 */
@JsonClass(generateAdapter = true)
data class ConditionsInfo (
    val name : String? = null,
    val `val` : String? = null,
    var isSelected : Boolean = false
) : BaseBean()
