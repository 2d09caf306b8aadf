/*
 * Sealed set of one-shot reader effects; each subtype carries only the data its handler needs, and
 * Dismiss carries none.
 */
package com.at.video.novel.ui.read

import com.at.common.mvi.IUiEffect
import com.at.video.novel.entity.ArticleDetail
import com.at.video.novel.entity.Chapter

sealed class ReadUiEffect : IUiEffect {
    /**
     * isFinish defaults to true, so Toast() with no arguments sets it.
     */
    data class Toast(val toast: String? = "", val isFinish: Boolean = true) : ReadUiEffect()
    data class SendMenu(val menu: List<Chapter>) : ReadUiEffect()
    data class Loading(val msg: String? = "") : ReadUiEffect()
    object Dismiss : ReadUiEffect()

    data class PraCollect(val novel: ArticleDetail?) : ReadUiEffect()
}
