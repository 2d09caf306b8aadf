package com.at.video.mine.ui.mine

import com.at.common.mvi.IUiEffect

/**
 * 我的页面UI效果
 */
sealed class MineUiEffect : IUiEffect {
    /** Toast消息显示 */
    data class Toast(val msg: String) : MineUiEffect()
}
