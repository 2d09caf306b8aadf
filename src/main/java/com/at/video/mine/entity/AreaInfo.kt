package com.at.video.mine.entity

import com.squareup.moshi.JsonClass

/**
@Description 高德地图-行政区域
 */
@JsonClass(generateAdapter = true)
data class AreaInfo(
    val id: String,// 区域id
    val parentId: String,// 父区域id
    val cityCode: String,// 城市编号
    val adCode: String,// 区域编号
    val name: String,// 行政区域名称
    val center: String,// 中心坐标
    val level: String,// city province
    val districts: List<AreaInfo>?,// 下级行政区
) {
    /**
     * Returns only the name, so lists and pickers showing AreaInfo display the region name.
     */
    override fun toString(): String {
        return name
    }
}
