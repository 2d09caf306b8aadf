/*
 * One-shot effects for the password screen. ModifyPasswordViewModel sends Loading, then Dismiss,
 * then either a Toast alone or a Toast followed by Success.
 */
package com.at.video.mine.ui.password.modify

import com.at.common.mvi.IUiEffect

/**
 * 修改密码界面UI效果
 */
sealed class ModifyPasswordUiEffect : IUiEffect {
    data class Loading(val content: String = "") : ModifyPasswordUiEffect()

    object Dismiss : ModifyPasswordUiEffect()

    data class Toast(val msg: String) : ModifyPasswordUiEffect()

    /** 修改成功, 需重新登录 */
    object Success : ModifyPasswordUiEffect()
}
