/*
 * Sealed set of one-off home screen effects: showing notices, showing dialog ads, showing an
 * update dialog with version info, and triggering an update check.
 */
package com.at.video.home.ui.home

import com.at.common.mvi.IUiEffect
import com.at.video.home.entity.AppVersionInfo
import com.at.video.home.entity.NoticeBean
import com.video.module_widget.entity.AdvertisingBean

sealed class HomeUiEffect: IUiEffect {
    data class Notice(val notices: List<NoticeBean>): HomeUiEffect()
    data class DialogAd(val list: List<AdvertisingBean>): HomeUiEffect()

    data class UpdateDialog(val appVersionInfo: AppVersionInfo) : HomeUiEffect()

    object CheckUpdate : HomeUiEffect()
}
