package com.at.video.mine.ui.password.modify

import com.at.common.mvi.IUiState

/**
 * 修改密码界面UI数据: the three fields and whether each is shown in plain text.
 */
data class ModifyPasswordUiState(
    val isRawVisible: Boolean = false,
    val rawPassword: String = "",
    val isNewVisible: Boolean = false,
    val newPassword: String = "",
    val isConfirmVisible: Boolean = false,
    val confirmPassword: String = "",
) : IUiState
