/*
 * Search screen state; the activity observes keyword to refill an empty input.
 */
package com.at.video.novel.ui.search

import com.at.common.mvi.IUiState

data class SearchUiState(
        val data: String = "ViewModel中的数据",
        val keyword: String? = null, //搜索关键字
        val history: String? = null //搜索历史
) : IUiState
