/*
 * Sealed set of user-info edits sent as IUiEvent; each data subclass carries its new value, so a
 * receiver can match every case in a when expression.
 */
package com.at.video.mine.ui.userinfo

import com.at.common.mvi.IUiEvent
import java.io.File

sealed class UserInfoUiEvent: IUiEvent {

    /**
     * 地点
     */
    object Location: UserInfoUiEvent()

    /**
     * 头像
     */
    data class Avatar(val file: File): UserInfoUiEvent()

    /**
     * 昵称
     */
    data class Nickname(val name: String): UserInfoUiEvent()

    /**
     * 性别
     */
    data class Gender(val gender: Int): UserInfoUiEvent()

    /**
     * Like Location, a payload-free object, so one shared instance serves every send.
     */
    object Province : UserInfoUiEvent()

    /**
     * 生日
     */
    data class Birthday(val birthday: Long): UserInfoUiEvent()

    /**
     * 地址
     */
    data class Address(val addressId: String): UserInfoUiEvent()

}
