/*
 * Sealed set of one-shot user-info screen effects, covering progress display, messages and
 * province and city lists, so handlers can match every case.
 */
package com.at.video.mine.ui.userinfo

import com.at.common.mvi.IUiEffect
import com.at.video.mine.entity.City

sealed class UserInfoUiEffect : IUiEffect {

    data class Loading(val content: String = ""): UserInfoUiEffect()

    object Dismiss: UserInfoUiEffect()

    data class Toast(val msg: String): UserInfoUiEffect()

    data class Location(
        val provinces: List<City>,
        val cities: List<List<City>>
    ): UserInfoUiEffect()
}
