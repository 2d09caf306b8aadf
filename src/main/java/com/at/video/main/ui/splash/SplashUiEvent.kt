/*
 * Events sent to the splash view model; InitData requests the initial data.
 */
package com.at.video.main.ui.splash

import com.at.common.mvi.IUiEvent

sealed class SplashUiEvent : IUiEvent {

    object InitData: SplashUiEvent()
}
