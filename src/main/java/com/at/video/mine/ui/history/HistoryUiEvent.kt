package com.at.video.mine.ui.history

import com.at.common.mvi.IUiEvent

/**
 * 观看历史-事件
 */
sealed class HistoryUiEvent:IUiEvent {
    /**
     * 编辑
     */
    object Edit :HistoryUiEvent()

    /**
     * 全选
     */
    object SelectAll :HistoryUiEvent()
    /**
     * 删除
     */
    object Delete :HistoryUiEvent()

    /**
     * 取消编辑
     */
    object CancelEdit :HistoryUiEvent()

}
