/*
 * Events the activity sends to the main view model: initial loading, and track info after login.
 */
package com.at.video.main.ui.main

import com.at.common.mvi.IUiEvent

sealed class MainUiEvent:IUiEvent {
    object InitData : MainUiEvent()
    object GetTrackInfo : MainUiEvent()
}
