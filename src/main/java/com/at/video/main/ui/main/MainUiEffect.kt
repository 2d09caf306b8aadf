/*
 * One-off effects for the main screen; BottomAd carries the advertisement the activity shows.
 */
package com.at.video.main.ui.main

import com.at.common.mvi.IUiEffect
import com.video.module_widget.entity.AdvertisingBean

sealed class MainUiEffect:IUiEffect {
    data class BottomAd(val info: AdvertisingBean) : MainUiEffect()
}
