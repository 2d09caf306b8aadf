package com.at.video.mine.ui.mine

import com.at.common.mvi.IUiEvent

/**
 * 我的页面UI操作
 */
sealed class MineUiEvent : IUiEvent {
    /** 刷新用户信息 */
    object UserInfo : MineUiEvent()

    /** 获取最新消息 */
    object GetMeg : MineUiEvent()

    /** 未读消息数清零 */
    object InitMsgCount : MineUiEvent()
}
