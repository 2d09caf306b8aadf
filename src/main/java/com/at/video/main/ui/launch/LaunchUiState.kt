/*
 * Launch screen state, starting with Empty status and no advertising data.
 */
package com.at.video.main.ui.launch

import com.at.common.mvi.IUiState
import com.at.common.status.PageStatus
import com.video.module_widget.entity.AdvertisingBean

data class LaunchUiState(
    val pageStatus: PageStatus = PageStatus.Empty,
    val data: AdvertisingBean? = null
) : IUiState
