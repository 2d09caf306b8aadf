/*
 * Reducer for a successful pull-to-refresh. Unlike the page-success reducer, it leaves pageStatus
 * as it is and sets refreshStatus instead. hasMore is read when the reducer is invoked, so it must
 * be set first.
 */
package com.at.video.home.ui.classify

import com.at.common.status.LoadMoreStatus
import com.at.common.status.RefreshStatus

/** 刷新成功：刷新状态 + 列表数据（筛选项与内容合并）+ 加载更多状态 */
internal class InitSuccessStateUpdate(
    private val viewModel: ClassifyViewModel,
    private val filter: List<Any>,
    private val data: List<Any>
) : (ClassifyUiState) -> ClassifyUiState {
    override fun invoke(state: ClassifyUiState): ClassifyUiState =
        state.copy(
            refreshStatus = RefreshStatus.RefreshSuccess,
            data = viewModel.dataTransfer(filter, data),
            loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(viewModel.hasMore)
        )
}
