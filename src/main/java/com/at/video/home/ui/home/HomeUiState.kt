/*
 * Immutable home screen state: page status starts at Loading, while tabs and notices stay null
 * until they are set.
 */
package com.at.video.home.ui.home

import com.at.common.mvi.IUiState
import com.at.common.status.PageStatus
import com.at.video.home.entity.NoticeBean
import com.at.video.home.entity.TabsInfo

data class HomeUiState(
    val pageStatus: PageStatus = PageStatus.Loading,
    val tabs: TabsInfo? = null,
    val notices: List<NoticeBean>? = null,
) : IUiState
