/*
 * The search results' only one-off effect; its keyword may be null.
 */
package com.at.video.atlas.ui.search.result

import com.at.common.mvi.IUiEffect

sealed class SearchResultUiEffect : IUiEffect {
    // Asks the search screen to keep the keyword in its history
    data class SendSearchHis(val keyword: String?) : SearchResultUiEffect()
}
