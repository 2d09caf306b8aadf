/*
 * User actions for the screen: Email and Code carry the edited text, while GetCode and Confirm
 * carry no data.
 */
package com.at.video.mine.ui.email.raw

import com.at.common.mvi.IUiEvent

sealed class RawEmailUiEvent : IUiEvent {
    data class Email(val email: String) : RawEmailUiEvent()
    data class Code(val code: String) : RawEmailUiEvent()
    object GetCode : RawEmailUiEvent()
    object Confirm : RawEmailUiEvent()
}
