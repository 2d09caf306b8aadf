/*
 * Settings-screen inputs: initial data load, cache deletion, and an update check carrying a
 * version code.
 */
package com.at.video.mine.ui.settings

import com.at.common.mvi.IUiEvent

sealed class SettingUiEvent : IUiEvent {
    object InitData : SettingUiEvent()
    object DeleteCache : SettingUiEvent()
    data class CheckUpdate(val versionCode: Long) : SettingUiEvent()
}
