/*
 * Intents for the recommend screen: header data with ad lists and style, three paging triggers,
 * and switching the item at a position.
 */
package com.at.video.home.ui.home.recommend

import com.at.common.mvi.IUiEvent
import com.at.video.home.ui.home.binder.VideoDataBinder
import com.video.module_widget.entity.AdvertisingBean
import com.video.module_widget.entity.HomeStyle

// 事件
sealed class RecommendUiEvent : IUiEvent {
    /**
     * Both ad lists and the style are nullable, while the id is always required.
     */
    data class HeaderData(
        val id: String,
        val carouselAdv: List<AdvertisingBean>?,
        val bannerAdv: List<AdvertisingBean>?,
        val style: HomeStyle?
    ) : RecommendUiEvent()

    /**
     * These triggers carry no data, so each is a singleton object.
     */
    object InitLoadData : RecommendUiEvent()
    object RefreshData : RecommendUiEvent()
    object LoadDataMore : RecommendUiEvent()

    data class Switch(val data: VideoDataBinder.Data, val position: Int) : RecommendUiEvent()

}
