/*
 * Sealed root type for one-off effects of the search result screen.
 */
package com.at.video.home.ui.search.result

import com.at.common.mvi.IUiEffect

sealed class SearchResultUiEffect : IUiEffect {

    /**
     * Effect carrying a keyword that may be null.
     */
    data class SendSearchHis(val keyword: String?) : SearchResultUiEffect()

}
