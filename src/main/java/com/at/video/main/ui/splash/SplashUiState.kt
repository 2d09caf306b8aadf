package com.at.video.main.ui.splash

import com.at.common.mvi.IUiState
import com.video.module_widget.entity.AdvertisingInfo

/**
 * Splash screen state; data stays null until advertising info is loaded.
 */
data class SplashUiState(
    val data: AdvertisingInfo? = null
) : IUiState
