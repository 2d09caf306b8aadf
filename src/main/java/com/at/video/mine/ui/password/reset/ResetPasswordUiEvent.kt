/*
 * Actions on the new-password screen: two password fields, each with a visibility toggle, and a
 * format check of one password. Confirm carries only the email and code; the passwords live in
 * ResetPasswordUiState.
 */
package com.at.video.mine.ui.password.reset

import com.at.common.mvi.IUiEvent

/**
 * 设置新密码界面UI操作
 */
sealed class ResetPasswordUiEvent : IUiEvent {
    object NewOneVisible : ResetPasswordUiEvent()

    data class NewOnePassword(val newOnePassword: String) : ResetPasswordUiEvent()

    object NewTwoVisible : ResetPasswordUiEvent()

    data class NewTwoPassword(val newTwoPassword: String) : ResetPasswordUiEvent()

    /** 提交: 邮箱与验证码 */
    data class Confirm(val email: String, val code: String) : ResetPasswordUiEvent()

    /** 校验密码格式 */
    data class CheckPasswordVaild(val passowrd: String) : ResetPasswordUiEvent()
}
