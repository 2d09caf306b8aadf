/*
 * Login form state: visibility flag, typed account and password, and an isCheck flag that defaults
 * to true.
 */
package com.at.video.mine.ui.login

import com.at.common.mvi.IUiState

data class LoginUiState(
    val isVisible: Boolean = false,
    val userName: String = "",
    val password: String = "",
    val isCheck: Boolean = true,
) : IUiState
