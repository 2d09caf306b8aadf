/*
 * Settings-screen state; cacheSize is held as text, starting at "0B".
 */
package com.at.video.mine.ui.settings

import com.at.common.mvi.IUiState

data class SettingUiState(
    val cacheSize: String = "0B",
) : IUiState
