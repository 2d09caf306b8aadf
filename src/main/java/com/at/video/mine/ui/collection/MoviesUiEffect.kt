package com.at.video.mine.ui.collection

import com.at.common.mvi.IUiEffect

/**
 * 界面UI效果类
 */
sealed class MoviesUiEffect : IUiEffect {

    /** 显示Loading框*/
    data class Loading(val content: String = "") : MoviesUiEffect()

    /** 关闭Loading框 */
    object Dismiss : MoviesUiEffect()

    /** Toast消息显示 */
    data class Toast(val msg: String) : MoviesUiEffect()

}
