/*
 * User actions sent from the login screen: login, password visibility, account or password edits,
 * and agreement.
 */
package com.at.video.mine.ui.login

import com.at.common.mvi.IUiEvent

sealed class LoginUiEvent : IUiEvent {

    object Login : LoginUiEvent()

    object PasswordVisible : LoginUiEvent()

    data class Account(val account: String) : LoginUiEvent()

    data class Password(val password: String) : LoginUiEvent()

    object Agreement : LoginUiEvent()

}
