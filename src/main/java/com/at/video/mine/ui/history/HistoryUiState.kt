package com.at.video.mine.ui.history

import com.at.common.mvi.IUiState

/**
 * 观看历史-界面状态
 */
data class HistoryUiState(
    val selAllAble :Boolean=false,
    val delAble :Boolean=false,
    val msg :String ="",
    val isEdit :Boolean=false,
    val isDelete :Boolean=false,
    val isSelectAll: Boolean =false)
    :IUiState
