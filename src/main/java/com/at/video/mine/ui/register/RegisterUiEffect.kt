/*
 * One-shot effects for the register screen: a loading dialog and its dismissal, toasts and the
 * registration success. Each format check also reports back: success says whether the account or
 * the password passed, and failure carries a BaseResponse.
 */
package com.at.video.mine.ui.register

import com.at.common.mvi.IUiEffect
import com.video.module_widget.entity.BaseResponse

/**
 * 注册界面UI效果
 */
sealed class RegisterUiEffect : IUiEffect {
    data class Loading(val content: String = "") : RegisterUiEffect()

    object Dismiss : RegisterUiEffect()

    /** 注册成功 */
    object Register : RegisterUiEffect()

    data class Toast(val msg: String) : RegisterUiEffect()

    /** 格式校验通过: 账号(true)或密码(false) */
    data class CheckSuccess(val isAccount: Boolean) : RegisterUiEffect()

    /** 校验或注册失败, reason 指出字段 */
    data class CheckFail(val msg: BaseResponse) : RegisterUiEffect()
}
