/*
 * Holds a city name with its list of districts, is decoded by Moshi, and is shown in pickers by
 * its name.
 */
package com.at.video.mine.ui.settings.userinfo.bean

import com.contrarywind.interfaces.IPickerViewData
import com.squareup.moshi.JsonClass

/**
 * Json 存储数据结构
 */
@JsonClass(generateAdapter = true)
data class City(
    val area: List<String>,      //表示城市下的区县
    val name: String,      //表示城市名
) : IPickerViewData {
    override fun getPickerViewText(): String {
        return this.name
    }
}
