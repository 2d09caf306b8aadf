/*
 * Reducer for a successful first load. It reads viewModel.hasMore only when invoked, so that flag
 * must be updated before setState runs this reducer.
 */
package com.at.video.home.ui.classify

import com.at.common.status.LoadMoreStatus
import com.at.common.status.PageStatus

/** 页面加载成功：页面状态切到 Success，并填充列表数据与加载更多状态 */
internal class InitPageSuccessStateUpdate(
    private val viewModel: ClassifyViewModel,
    private val filter: List<Any>,
    private val data: List<Any>
) : (ClassifyUiState) -> ClassifyUiState {
    override fun invoke(state: ClassifyUiState): ClassifyUiState =
        state.copy(
            pageStatus = PageStatus.Success,
            data = viewModel.dataTransfer(filter, data),
            loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(viewModel.hasMore)
        )
}
