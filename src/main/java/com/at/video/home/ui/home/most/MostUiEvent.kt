/*
 * Lists the actions the most screen can send: initial load, refresh, loading the next page, and
 * header data.
 */
package com.at.video.home.ui.home.most

import com.at.common.mvi.IUiEvent
import com.video.module_widget.entity.AdvertisingBean
import com.video.module_widget.entity.HomeStyle

sealed class MostUiEvent : IUiEvent {

  object InitLoadData : MostUiEvent()

  object RefreshData : MostUiEvent()

  object LoadDataMore : MostUiEvent()

  /**
   * Carries an id, two nullable ad lists and a nullable style.
   */
  data class HeaderData(
    val id: String,
    val carouselAdv: List<AdvertisingBean>?,
    val bannerAdv: List<AdvertisingBean>?,
    val style: HomeStyle?,
  ) : MostUiEvent()
}
