/*
 * Actions on the novel detail screen: loading an article by id, collecting, buying with gold,
 * passing an optional HomeStyle, and sharing.
 */
package com.at.video.novel.ui.detail

import com.at.common.mvi.IUiEvent
import com.video.module_widget.entity.HomeStyle

sealed class NovelDetailUiEvent : IUiEvent {
    data class GetInfo(val id: String) : NovelDetailUiEvent()
    object Collect : NovelDetailUiEvent()
    object BuyByGold : NovelDetailUiEvent()
    data class InitStyle(val style: HomeStyle?) : NovelDetailUiEvent()
    object Share : NovelDetailUiEvent()
}
