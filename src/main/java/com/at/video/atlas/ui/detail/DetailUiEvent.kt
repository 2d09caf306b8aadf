/*
 * User actions the detail screen sends: load an atlas by id, collect, thumb up, share, browsing
 * updates, BrowserAble, BuyByGold, refresh and setting up the style.
 */
package com.at.video.atlas.ui.detail

import com.at.common.mvi.IUiEvent
import com.video.module_widget.entity.HomeStyle

sealed class DetailUiEvent : IUiEvent{
    data class AtlasInfo(val id: String) : DetailUiEvent()

    object Collect : DetailUiEvent()

    object ThumbUp : DetailUiEvent()

    object Share : DetailUiEvent()

    data class UpdateBrowser(val pos: Int = 0) : DetailUiEvent()

    object BrowserAble : DetailUiEvent()

    object BuyByGold : DetailUiEvent()

    object Refresh : DetailUiEvent()

    data class InitStyle(val style: HomeStyle?) : DetailUiEvent()
}
