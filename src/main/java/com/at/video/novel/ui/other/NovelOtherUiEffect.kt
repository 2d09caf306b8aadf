/*
 * One-off effect for this screen, carrying only a toast message.
 */
package com.at.video.novel.ui.other

import com.at.common.mvi.IUiEffect

sealed class NovelOtherUiEffect : IUiEffect {
    data class Toast(
        val toast: String,
    ) : NovelOtherUiEffect()
}
