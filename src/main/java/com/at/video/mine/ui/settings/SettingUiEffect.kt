/*
 * One-off settings-screen effects, separate from state: an update dialog carrying version details,
 * or a toast message.
 */
package com.at.video.mine.ui.settings

import com.at.common.mvi.IUiEffect
import com.at.video.mine.entity.AppVersionInfo

sealed class SettingUiEffect : IUiEffect {
    data class UpdateDialog(val appVersionInfo: AppVersionInfo) : SettingUiEffect()
    data class Toast(val msg: String) : SettingUiEffect()
}
