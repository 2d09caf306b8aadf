package com.at.video.mine.ui.password.reset

import com.at.common.mvi.IUiState

/**
 * 设置新密码界面UI数据
 */
data class ResetPasswordUiState(
    val isNewOneVisible: Boolean = false,
    val newOnePassword: String = "",
    val isNewTwoVisible: Boolean = false,
    val newTwoPassword: String = "",
) : IUiState
