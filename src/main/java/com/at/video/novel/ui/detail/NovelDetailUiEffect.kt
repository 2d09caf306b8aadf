/*
 * Effects the novel detail screen reacts to: loading and its dismissal, toasts, a change of
 * collect state, the loaded ArticleBean and the outcome of buying with gold.
 */
package com.at.video.novel.ui.detail

import com.at.common.mvi.IUiEffect
import com.at.video.novel.entity.ArticleBean

sealed class NovelDetailUiEffect : IUiEffect {
    object Loading : NovelDetailUiEffect()
    object Dismiss : NovelDetailUiEffect()
    data class Toast(val msg: String) : NovelDetailUiEffect()
    object CollectChange : NovelDetailUiEffect()
    data class InfoSuccess(val data: ArticleBean) : NovelDetailUiEffect()
    /** The gold purchase went through (true) or not (false). */
    data class BuyNovelState(val state: Boolean) : NovelDetailUiEffect()
}
