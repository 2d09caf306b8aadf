package com.at.video.main.ui.splash

import com.at.common.mvi.IUiState
import com.at.video.main.entity.AdvertisingInfo

/**
 * Splash screen state; data stays null until advertising info is loaded.
 */
data class SplashUiState(
    val data: AdvertisingInfo? = null
) : IUiState
