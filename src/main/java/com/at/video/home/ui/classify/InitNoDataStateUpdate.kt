/*
 * Reducer for a load that returned no items. The page status becomes success, and the list is
 * built by dataTransfer from the filters plus a single no-data placeholder. Load-more reports that
 * no further pages exist.
 */
package com.at.video.home.ui.classify

import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus
import com.video.module_widget.binder.NoDataBinder

internal class InitNoDataStateUpdate(
    private val viewModel: ClassifyViewModel,
    private val filter: List<Any>,
) : (ClassifyUiState) -> ClassifyUiState {
    override fun invoke(state: ClassifyUiState): ClassifyUiState =
        state.copy(
            pageStatus = PageStatus.Success,
            data = viewModel.dataTransfer(
                filter,
                arrayListOf(NoDataBinder.Data("暂无数据"))
            ),
            loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(false)
        )
}
