/*
 * One-off signals from ModifyPhoneViewModel: Loading before the save request, a Toast with its
 * outcome, then Dismiss.
 */
package com.at.video.mine.ui.phone

import com.at.common.mvi.IUiEffect

sealed class PhoneUiEffect : IUiEffect {

    /**
     * 显示toast
     */
    data class Toast(val msg: String) : PhoneUiEffect()

    /**
     * 结束
     */
    object Dismiss : PhoneUiEffect()

    /**
     * loading弹框事件
     */
    data class Loading(val content: String = "") : PhoneUiEffect()
}
