/*
 * Holds a province name with its list of cities, is decoded by Moshi, and is shown in pickers by
 * its name.
 */
package com.at.video.mine.ui.settings.userinfo.bean

import com.contrarywind.interfaces.IPickerViewData
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Province(
    val city: List<City>,           //表示省下的城市
    val name: String,               //表示省名称
) : IPickerViewData {
    override fun getPickerViewText(): String {
        return this.name
    }
}
