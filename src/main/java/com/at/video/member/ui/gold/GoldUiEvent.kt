/*
 * The actions the gold screen sends to GoldViewModel, which turns each one into a load, a
 * selection or a purchase.
 */
package com.at.video.member.ui.gold

import com.at.common.mvi.IUiEvent

sealed class GoldUiEvent : IUiEvent {
    object InitLoadData : GoldUiEvent()
    object RefreshData : GoldUiEvent()
    object LoadDataMore : GoldUiEvent()
    data class SelPos(val pos: Int) : GoldUiEvent()
    object GoBuy : GoldUiEvent()
}
