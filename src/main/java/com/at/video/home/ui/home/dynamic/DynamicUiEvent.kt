/*
 * Lists the actions the dynamic screen can send: initial load, refresh, loading the next page, and
 * header data.
 */
package com.at.video.home.ui.home.dynamic

import com.at.common.mvi.IUiEvent
import com.video.module_widget.entity.AdvertisingBean
import com.video.module_widget.entity.HomeStyle

sealed class DynamicUiEvent : IUiEvent {

  object InitLoadData : DynamicUiEvent()

  object RefreshData : DynamicUiEvent()

  object LoadDataMore : DynamicUiEvent()

  /**
   * The ad lists and style are nullable, so any of them may be absent.
   */
  data class HeaderData(
    val id: String,
    val carouselAdv: List<AdvertisingBean>?,
    val bannerAdv: List<AdvertisingBean>?,
    val style: HomeStyle?,
  ) : DynamicUiEvent()
}
