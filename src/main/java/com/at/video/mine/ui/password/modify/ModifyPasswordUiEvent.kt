/*
 * User actions on the password change screen. Each text event replaces one field of
 * ModifyPasswordUiState, each Visible event flips that field's plain-text flag, and Confirm starts
 * the request.
 */
package com.at.video.mine.ui.password.modify

import com.at.common.mvi.IUiEvent

/**
 * 修改密码界面UI操作
 */
sealed class ModifyPasswordUiEvent : IUiEvent {
    data class RawPassword(val password: String) : ModifyPasswordUiEvent()

    data class NewPassword(val password: String) : ModifyPasswordUiEvent()

    data class ConfirmPassword(val password: String) : ModifyPasswordUiEvent()

    object RawVisible : ModifyPasswordUiEvent()

    object NewVisible : ModifyPasswordUiEvent()

    object ConfirmVisible : ModifyPasswordUiEvent()

    /** 提交修改 */
    object Confirm : ModifyPasswordUiEvent()
}
