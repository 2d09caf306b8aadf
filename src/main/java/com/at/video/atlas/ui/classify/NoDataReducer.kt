/*
 * Reducer for an empty result: the list becomes what dataTransfer builds from the condition items
 * plus one no-data placeholder entry.
 */
package com.at.video.atlas.ui.classify

import com.at.common.status.LoadMoreStatus
import com.video.module_widget.binder.NoDataBinder

internal class NoDataReducer(
    private val viewModel: ClassifyViewModel,
    private val condition: List<Any>,
) : (ClassifyUiState) -> ClassifyUiState {
    override fun invoke(state: ClassifyUiState): ClassifyUiState {
        val newData = viewModel.dataTransfer(condition, mutableListOf(NoDataBinder.Data("暂无数据")))
        // The more-pages flag is always false here.
        return state.copy(loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(false), data = newData)
    }
}
