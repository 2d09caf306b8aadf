/*
 * Inputs to ModifyPhoneViewModel.handleEvent: Phone and PhoneCode store the typed values,
 * LoadCountCode fetches the code list, and Confirm submits both.
 */
package com.at.video.mine.ui.phone

import com.at.common.mvi.IUiEvent

sealed class PhoneUiEvent : IUiEvent {

    /**
     * 号码
     */
    data class Phone(val phone: String) : PhoneUiEvent()

    /**
     * 国家码
     */
    data class PhoneCode(val phoneCode: String) : PhoneUiEvent()

    /**
     * 加载国家码
     */
    object LoadCountCode : PhoneUiEvent()

    /**
     * 确定
     */
    object Confirm : PhoneUiEvent()
}
