/*
 * One-shot effects for the new-password screen. They cover a loading dialog and its dismissal,
 * toasts, the result of the password format check, and the final success. A failed check carries a
 * BaseResponse; a passed one carries the checked password.
 */
package com.at.video.mine.ui.password.reset

import com.at.common.mvi.IUiEffect
import com.video.module_widget.entity.BaseResponse

/**
 * 设置新密码界面UI效果
 */
sealed class ResetPasswordUiEffect : IUiEffect {
    data class Loading(val content: String = "") : ResetPasswordUiEffect()

    object Dismiss : ResetPasswordUiEffect()

    data class Toast(val msg: String) : ResetPasswordUiEffect()

    data class CheckPwdFail(val msg: BaseResponse) : ResetPasswordUiEffect()

    data class CheckPwdSuccess(val pwd: String) : ResetPasswordUiEffect()

    object Success : ResetPasswordUiEffect()
}
