/*
 * Album screen inputs: singleton requests for initial load, refresh and next page, plus a header
 * payload with an id, optional carousel and banner ads, and a style.
 */
package com.at.video.home.ui.home.album

import com.at.common.mvi.IUiEvent
import com.video.module_widget.entity.AdvertisingBean
import com.video.module_widget.entity.HomeStyle

sealed class AlbumUiEvent : IUiEvent {
    object LoadDataMore : AlbumUiEvent()
    object RefreshData : AlbumUiEvent()
    object InitLoadData : AlbumUiEvent()
    data class HeaderData(
        val id: String,
        val carouselAdv: List<AdvertisingBean>?,
        val bannerAdv: List<AdvertisingBean>?,
        val style: HomeStyle?,
    ) : AlbumUiEvent()
}
