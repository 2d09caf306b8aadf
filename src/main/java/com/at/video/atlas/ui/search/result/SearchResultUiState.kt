/*
 * Search results state: it starts Empty rather than Loading, so nothing spins before the first
 * search, and its data holds only PictureBean rows.
 */
package com.at.video.atlas.ui.search.result

import com.at.common.mvi.IUiState
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.atlas.entity.PictureBean

data class SearchResultUiState(
    val pageStatus: PageStatus = PageStatus.Empty,
    val refreshStatus: RefreshStatus = RefreshStatus.RefreshIdle,
    val loadMoreStatus: LoadMoreStatus = LoadMoreStatus.LoadMoreIdle,
    val data: List<PictureBean> = emptyList()
) : IUiState
