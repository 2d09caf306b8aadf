/*
 * Sealed set of home events: initial data load, and update check with a version code.
 */
package com.at.video.home.ui.home

import com.at.common.mvi.IUiEvent

sealed class HomeUiEvent : IUiEvent {
    object InitLoadData : HomeUiEvent()

    data class CheckUpdate(val versionCode: Long) : HomeUiEvent()

}
