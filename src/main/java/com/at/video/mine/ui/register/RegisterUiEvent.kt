/*
 * Actions on the register screen. They edit and check the account and password, ask for a random
 * account, toggle password visibility and agreement, and register. Picture hands over a Bitmap to
 * save.
 */
package com.at.video.mine.ui.register

import android.graphics.Bitmap
import com.at.common.mvi.IUiEvent

/**
 * 注册界面UI操作
 */
sealed class RegisterUiEvent : IUiEvent {
    /** 获取随机账号 */
    object RandomAccount : RegisterUiEvent()

    /** 注册 */
    object Register : RegisterUiEvent()

    /** 密码可见切换 */
    object PasswordVisible : RegisterUiEvent()

    /**
     * Account and Password carry the field's text as a String.
     */
    data class Account(val account: String) : RegisterUiEvent()

    data class Password(val password: String) : RegisterUiEvent()

    /** 同意协议切换 */
    object Agreement : RegisterUiEvent()

    /** 保存账号密码截图到相册 */
    data class Picture(val bitmap: Bitmap) : RegisterUiEvent()

    /** 校验账号格式 */
    object CheckAccount : RegisterUiEvent()

    /** 校验密码格式 */
    object CheckPwd : RegisterUiEvent()
}
