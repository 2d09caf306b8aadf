/*
 * Holds one immutable snapshot of the star screen: page, refresh and load-more statuses, list
 * items, available area types, star data and the current area. The defaults describe a first load
 * with empty lists and no selection.
 */
package com.at.video.home.ui.home.star

import com.at.common.mvi.IUiState
import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus
import com.at.video.home.entity.Area
import com.at.video.home.ui.home.star.binder.StarTypeBinder

data class StarUiState(
    val pageStatus: PageStatus = PageStatus.Loading,
    val refreshStatus: RefreshStatus = RefreshStatus.RefreshIdle,
    val loadMoreStatus: LoadMoreStatus = LoadMoreStatus.LoadMoreIdle,
    val data: List<Any> = arrayListOf(),
    val types: List<Area> = arrayListOf(),
    val starDatas: StarTypeBinder.StarType? = null,
    val area: String? = null,
) : IUiState
