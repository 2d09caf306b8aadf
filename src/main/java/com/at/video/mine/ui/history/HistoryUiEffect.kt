package com.at.video.mine.ui.history

import com.at.common.mvi.IUiEffect

/**
 * 观看历史-副作用
 */
sealed class HistoryUiEffect :IUiEffect{
    /**
     * 全选
     */
    object SelectAll :HistoryUiEffect()
    /**
     * 删除
     */
    object Delete :HistoryUiEffect()

}
