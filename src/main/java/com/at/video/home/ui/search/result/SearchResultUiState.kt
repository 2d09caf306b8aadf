/*
 * Holds the immutable state of the search result screen: page, refresh and load-more status plus
 * the loaded videos. It starts in the loading page state with an empty list.
 */
package com.at.video.home.ui.search.result

import com.at.common.mvi.IUiState
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.home.entity.VideoBean

data class SearchResultUiState(
    val pageStatus: PageStatus = PageStatus.Loading,                //页面状态
    val refreshStatus: RefreshStatus = RefreshStatus.RefreshIdle,   //刷新状态
    val loadMoreStatus: LoadMoreStatus = LoadMoreStatus.LoadMoreIdle,   //加载更多状态
    val data: List<VideoBean> = emptyList(),
) : IUiState
