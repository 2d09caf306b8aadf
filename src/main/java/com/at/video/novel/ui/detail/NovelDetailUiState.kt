package com.at.video.novel.ui.detail

import com.at.common.mvi.IUiState
import com.at.video.novel.entity.ArticleBean

/**
 * The loaded novel and the rows of its detail list.
 */
data class NovelDetailUiState(
    val data: ArticleBean? = null,
    val datas: List<Any>? = null
) : IUiState
