/*
 * Screen intents: load data for a sort key, refresh, or load the next page.
 */
package com.at.video.novel.ui.other

import com.at.common.mvi.IUiEvent

sealed class NovelOtherUiEvent : IUiEvent {
    data class GetData(val sort: String) : NovelOtherUiEvent()
    object Refresh : NovelOtherUiEvent()
    object LoadMore : NovelOtherUiEvent()
}
