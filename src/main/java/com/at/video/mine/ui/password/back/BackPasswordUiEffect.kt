/*
 * Sealed set of one-off UI effects: Loading (text defaults to empty), Dismiss, a Toast message,
 * CodeSuccess, and ValidationSuccess carrying the email and code.
 */
package com.at.video.mine.ui.password.back

import com.at.common.mvi.IUiEffect

sealed class BackPasswordUiEffect : IUiEffect {
    data class Loading(val content: String = ""): BackPasswordUiEffect()
    object Dismiss : BackPasswordUiEffect()
    data class Toast(val msg: String): BackPasswordUiEffect()
    object CodeSuccess : BackPasswordUiEffect()
    data class ValidationSuccess(val email: String, val code: String): BackPasswordUiEffect()
}
