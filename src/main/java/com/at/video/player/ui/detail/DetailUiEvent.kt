/*
 * Events the detail screen sends: header data with an id and optional style, an expand or shrink
 * toggle, the initial load and a refresh.
 */
package com.at.video.player.ui.detail

import com.at.common.mvi.IUiEvent
import com.video.module_widget.entity.HomeStyle

sealed class DetailUiEvent : IUiEvent{
    data class HeaderData(val id: String, val style: HomeStyle?) : DetailUiEvent()
    object ExtensionOrShrink : DetailUiEvent()
    object InitLoadData : DetailUiEvent()
    object RefreshData : DetailUiEvent()
}
