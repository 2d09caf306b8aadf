/*
 * Immutable detail-screen state; the defaults mean loading, refresh idle, no items and collapsed,
 * so copy() can change single fields.
 */
package com.at.video.player.ui.detail

import com.at.common.mvi.IUiState
import com.at.common.status.PageStatus
import com.at.common.status.RefreshStatus

data class DetailUiState(
    val pageStatus: PageStatus = PageStatus.Loading,
    val refreshStatus: RefreshStatus = RefreshStatus.RefreshIdle,
    val data: List<Any> = listOf(),
    val isExtend: Boolean = false
) : IUiState
