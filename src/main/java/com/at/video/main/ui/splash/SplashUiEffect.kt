/*
 * One-time UI commands that SplashActivity collects: navigation, loading display, the exit prompt
 * and toasts.
 */
package com.at.video.main.ui.splash

import com.at.common.mvi.IUiEffect

sealed class SplashUiEffect : IUiEffect {

    object Jump: SplashUiEffect()

    data class Loading(val content: String = ""): SplashUiEffect()

    object Dismiss: SplashUiEffect()

    object Finish: SplashUiEffect()

    data class Toast(val msg: String): SplashUiEffect()

}
