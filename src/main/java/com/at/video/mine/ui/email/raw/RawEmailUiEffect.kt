/*
 * One-off effects the raw-email screen reacts to, such as a loading indicator, dismissal and toast
 * messages.
 */
package com.at.video.mine.ui.email.raw

import com.at.common.mvi.IUiEffect

/**
 * 输入原邮箱
 */
sealed class RawEmailUiEffect : IUiEffect {
    data class Loading(val content: String = "") : RawEmailUiEffect()
    object Dismiss : RawEmailUiEffect()
    data class Toast(val msg: String) : RawEmailUiEffect()
    object CodeSuccess : RawEmailUiEffect()
    /**
     * Carries both the entered code and the old email as strings.
     */
    data class ValidationSuccess(val code: String, val oldEmail: String) : RawEmailUiEffect()
}
