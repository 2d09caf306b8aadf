/*
 * Immutable search screen state; the activity reads only keyword, to prefill an empty input.
 */
package com.at.video.atlas.ui.search

import com.at.common.mvi.IUiState

data class SearchUiState(
    val data: String = "ViewModel中的数据",
    val keyword: String? = null,
    val history: String? = null
) : IUiState
