/*
 * Its only event, InitData, asks the launch screen to load its data.
 */
package com.at.video.main.ui.launch

import com.at.common.mvi.IUiEvent

sealed class LaunchUiEvent : IUiEvent {
    object InitData : LaunchUiEvent()
}
