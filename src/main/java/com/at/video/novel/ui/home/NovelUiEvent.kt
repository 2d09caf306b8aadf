/*
 * Sealed set of intents: initial load, refresh, load more, or switching one item at a position.
 */
package com.at.video.novel.ui.home

import com.at.common.mvi.IUiEvent
import com.at.video.novel.ui.home.binder.NovelListBinder
import com.video.module_widget.entity.HomeStyle

sealed class NovelUiEvent : IUiEvent {

    /**
     * The style is nullable, so an initial load may carry no HomeStyle.
     */
    data class InitLoadData(val style: HomeStyle?) : NovelUiEvent()

    object RefreshData : NovelUiEvent()

    object LoadDataMore : NovelUiEvent()

    data class Switch(val data: NovelListBinder.Data, val position: Int) : NovelUiEvent()

}
