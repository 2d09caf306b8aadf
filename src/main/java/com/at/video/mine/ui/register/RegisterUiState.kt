package com.at.video.mine.ui.register

import com.at.common.mvi.IUiState

/**
 * 注册界面UI数据
 */
data class RegisterUiState(
    val title: String = "",
    val isVisible: Boolean = false, //密码可见
    val userName: String = "",
    val password: String = "",
    val isCheck: Boolean = false, //同意协议
) : IUiState
