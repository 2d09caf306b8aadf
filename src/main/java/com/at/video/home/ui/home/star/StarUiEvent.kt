/*
 * Lists the intents the star screen can send: initial load, refresh, load more, switching to
 * another Area, and supplying header advertising and style. The objects carry no data, while the
 * data classes carry their arguments.
 */
package com.at.video.home.ui.home.star

import com.at.common.mvi.IUiEvent
import com.at.video.home.entity.Area
import com.video.module_widget.entity.AdvertisingBean
import com.video.module_widget.entity.HomeStyle

sealed class StarUiEvent:IUiEvent{
    /**
     * 首次加载数据
     */
    object InitLoadData:StarUiEvent()

    /**
     * 刷新
     */
    object RefreshData:StarUiEvent()

    /**
     * 加载更多
     */
    object LoadDataMore:StarUiEvent()
    /**
     * 切换类别
     */
    data class ChangeType(val area: Area,val position: Int = 0,val curPosition: Int = 0):StarUiEvent()

    /**
     * Both advertising lists and the style may be null.
     */
    data class HeaderData(
        val id: String,
        val carouselAdv: List<AdvertisingBean>?,
        val bannerAdv: List<AdvertisingBean>?,
        val style: HomeStyle?) : StarUiEvent()
}
