/*
 * Closed set of UI events; every subtype except GetCode carries one string payload.
 */
package com.at.video.mine.ui.email.replace

import com.at.common.mvi.IUiEvent

sealed class ReplaceEmailUiEvent : IUiEvent {
    data class Email(val email:String):ReplaceEmailUiEvent()
    data class OldEmail(val oldEmail:String):ReplaceEmailUiEvent()
    data class Code(val code:String):ReplaceEmailUiEvent()
    object GetCode:ReplaceEmailUiEvent()
    /**
     * oldCode is nullable, so a confirmation may be sent without an old code.
     */
    data class Confirm(val oldCode:String?):ReplaceEmailUiEvent()
}
