/*
 * Sealed set of television screen events: three payload-free singletons for load stages, and one
 * data class carrying header identifiers.
 */
package com.at.video.player.ui.work.television

import com.at.common.mvi.IUiEvent
import com.video.module_widget.entity.HomeStyle

sealed class TelevisionUiEvent : IUiEvent {
    object InitLoadData : TelevisionUiEvent()
    object RefreshData : TelevisionUiEvent()
    object LoadMoreData : TelevisionUiEvent()

    /**
     * style is nullable, so a handler must cope with a header that has no HomeStyle.
     */
    data class HeaderData(
        val id:String, val categoryId:String,
        val style: HomeStyle?
    ) : TelevisionUiEvent()
}
