/*
 * Immutable user-info screen state holding one string; updates copy it.
 */
package com.at.video.mine.ui.userinfo

import com.at.common.mvi.IUiState

data class UserInfoUiState(
    val data: String
): IUiState
