/*
 * One-shot effects the launch screen emits for the UI to act on, such as loading text, navigation,
 * finishing, toasts and errors.
 */
package com.at.video.main.ui.launch

import com.at.common.mvi.IUiEffect

sealed class LaunchUiEffect : IUiEffect {
    data class Loading(val content: String = "") : LaunchUiEffect()
    object Dismiss : LaunchUiEffect()
    object Jump : LaunchUiEffect()
    object Finish : LaunchUiEffect()
    object EmptyAdv : LaunchUiEffect()
    data class Toast(val msg: String) : LaunchUiEffect()
    data class AppError(val message: String) : LaunchUiEffect()
}
