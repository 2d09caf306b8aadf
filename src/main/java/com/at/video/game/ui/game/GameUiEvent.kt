/*
 * Three stateless events the game screen can send: initial load, refresh and load more.
 */
package com.at.video.game.ui.game

import com.at.common.mvi.IUiEvent

sealed class GameUiEvent : IUiEvent {

    object InitLoadData : GameUiEvent()

    object RefreshData : GameUiEvent()

    object LoadDataMore : GameUiEvent()

}
