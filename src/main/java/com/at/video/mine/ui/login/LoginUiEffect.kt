/*
 * One-off effects for the login screen: loading with optional text, dismiss, toast, account error
 * and login success.
 */
package com.at.video.mine.ui.login

import com.at.common.mvi.IUiEffect

sealed class LoginUiEffect : IUiEffect {

    data class Loading(val content: String = "") : LoginUiEffect()

    object Dismiss : LoginUiEffect()

    data class Toast(val msg: String) : LoginUiEffect()

    data class AccountError(val msg: String) : LoginUiEffect()

    object LoginSuccess : LoginUiEffect()
}
