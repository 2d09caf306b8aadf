/*
 * One-off signals for the screen: show loading with a message, dismiss it, or show toast text.
 */
package com.at.video.mine.ui.history

import com.at.common.mvi.IUiEffect

sealed class MoviesUiEffect : IUiEffect {
    data class Loading(val msg: String) : MoviesUiEffect()
    object Dismiss : MoviesUiEffect()
    data class Toast(val toast: String) : MoviesUiEffect()
}
