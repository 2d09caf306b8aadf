/*
 * History screen state: load status starting at Loading, and entries, null when none are loaded.
 */
package com.at.video.atlas.ui.search.history

import com.at.common.mvi.IUiState
import com.at.common.status.PageStatus

data class SearchHistoryUiState(
    val pageStatus: PageStatus = PageStatus.Loading,
    val data: List<String>? = null
) : IUiState
