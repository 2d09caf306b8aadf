/*
 * One result-screen effect, SendSearchHis, carrying a keyword that may be null.
 */
package com.at.video.novel.ui.search.result

import com.at.common.mvi.IUiEffect

sealed class SearchResultUiEffect : IUiEffect {
    data class SendSearchHis(
        val keyword: String?
    ) : SearchResultUiEffect()
}
