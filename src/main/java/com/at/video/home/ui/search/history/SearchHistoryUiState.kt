/*
 * State of the search history list; data stays null until history exists.
 */
package com.at.video.home.ui.search.history

import com.at.common.mvi.IUiState
import com.at.common.status.PageStatus

data class SearchHistoryUiState(
    val pageStatus: PageStatus = PageStatus.Loading,
    val data: List<String>? = null,
) : IUiState
