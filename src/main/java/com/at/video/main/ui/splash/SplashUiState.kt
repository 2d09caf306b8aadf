/*
 * Holds the splash screen's optional advertising bean, null by default.
 */
package com.at.video.main.ui.splash

import com.at.common.mvi.IUiState
import com.video.module_widget.entity.AdvertisingBean

data class SplashUiState(
    val data: AdvertisingBean? = null
) : IUiState
