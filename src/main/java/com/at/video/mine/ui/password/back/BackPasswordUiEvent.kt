/*
 * Sealed set of UI events: Account, Email and Code each carry one string, while GetCode and
 * Validation are parameterless singleton objects.
 */
package com.at.video.mine.ui.password.back

import com.at.common.mvi.IUiEvent

sealed class BackPasswordUiEvent : IUiEvent {
    data class Account(val account: String): BackPasswordUiEvent()
    data class Email(val email: String): BackPasswordUiEvent()
    data class Code(val code: String): BackPasswordUiEvent()
    object GetCode : BackPasswordUiEvent()
    object Validation : BackPasswordUiEvent()
}
