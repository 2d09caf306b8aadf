/*
 * Holds the search screen state; the activity observes keyword to fill an empty search box.
 */
package com.at.video.home.ui.search

import com.at.common.mvi.IUiState

data class SearchUiState(
    val data: String = "ViewModel中的数据",
    val keyword: String? = null,
    val history:String? = null
) : IUiState
