/*
 * Page state for the update screen, which starts as Empty.
 */
package com.at.video.update.dialog

import com.at.common.mvi.IUiState
import com.at.common.status.PageStatus

data class UpdateUiState(
    val pageStatus: PageStatus = PageStatus.Empty,
) : IUiState
