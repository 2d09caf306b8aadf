/*
 * Immutable state of the picture detail screen: the loaded detail, a mixed item list and a
 * position, with statuses that start as loading and idle.
 */
package com.at.video.atlas.ui.detail

import com.at.common.mvi.IUiState
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.atlas.entity.PictureDetail

data class DetailUiState(
    val msg: String = "",
    val data: PictureDetail? = null,
    val datas: List<Any>? = null,
    val pos:Int = 0,
    val pageStatus: PageStatus = PageStatus.Loading,
    val refreshStatus: RefreshStatus = RefreshStatus.RefreshIdle,
    val loadMoreStatus: LoadMoreStatus = LoadMoreStatus.LoadMoreIdle
) : IUiState
