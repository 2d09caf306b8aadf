package com.video.module_widget.entity

import com.jeremyliao.liveeventbus.core.LiveEvent

// 登录成功事件
class LoginSuccessEvent : LiveEvent
