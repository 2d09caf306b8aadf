/*
 * Search history screen state: a page status starting at Loading, and history keywords that start
 * null.
 */
package com.at.video.novel.ui.search.history

import com.at.common.mvi.IUiState
import com.at.common.status.PageStatus

data class SearchHistoryUiState(
    val pageStatus: PageStatus = PageStatus.Loading,
    val data: List<String>? = null,
) : IUiState
