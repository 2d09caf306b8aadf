/*
 * Sealed set of one-off effects: either a list item Data paired with its position, or a message
 * string.
 */
package com.at.video.novel.ui.home

import com.at.common.mvi.IUiEffect
import com.at.video.novel.ui.home.binder.NovelListBinder

sealed class NovelUiEffect : IUiEffect {

    data class ChangeDataEffect(val data: NovelListBinder.Data, val position: Int) : NovelUiEffect()

    data class NoChangeDataEffect(val msg: String) : NovelUiEffect()
}
