/*
 * Screen state for adding a work order, which holds only the page status and starts as Empty.
 */
package com.at.video.service.ui.service.order.add

import com.at.common.mvi.IUiState
import com.at.common.status.PageStatus

data class WorkOrderAddUiState(
    val pageStatus: PageStatus = PageStatus.Empty,
) : IUiState
