/*
 * One-shot effects the view model emits for the activity: show or dismiss loading, show a toast,
 * or start the code resend timer.
 */
package com.at.video.mine.ui.email.replace

import com.at.common.mvi.IUiEffect

/**
 * desc   : 更改邮箱 ui effect
 */
sealed class ReplaceEmailUiEffect : IUiEffect {

    data class Loading constructor(val content: String = "") : ReplaceEmailUiEffect()

    object Dismiss: ReplaceEmailUiEffect()

    data class Toast constructor(val msg: String) : ReplaceEmailUiEffect()

    object CodeSuccess : ReplaceEmailUiEffect()
}
