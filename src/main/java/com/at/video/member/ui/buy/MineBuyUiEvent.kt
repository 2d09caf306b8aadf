/*
 * User intents for the purchase list: first load, refresh, and loading the next page.
 */
package com.at.video.member.ui.buy

import com.at.common.mvi.IUiEvent

sealed class MineBuyUiEvent : IUiEvent {

    object InitLoadData : MineBuyUiEvent()

    object RefreshData : MineBuyUiEvent()

    object LoadDataMore : MineBuyUiEvent()

}
