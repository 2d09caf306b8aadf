/*
 * Reducer for a search with no results: the filter conditions are combined with one placeholder
 * item, and further loading is turned off.
 */
package com.at.video.novel.ui.classify

import com.at.common.status.LoadMoreStatus
import com.video.module_widget.binder.NoDataBinder

@Suppress("UNCHECKED_CAST")
internal class NoDataReducer(
    private val viewModel: ClassifyViewModel,
    private val condition: List<Any>
) : (ClassifyUiState) -> ClassifyUiState {
    /**
     * 更新数据
     */
    override fun invoke(oldValue: ClassifyUiState): ClassifyUiState {
        // dataTransfer gets the conditions and a one-item list holding the no-data placeholder,
        // and its result replaces the whole list instead of being appended.
        val newData = viewModel.dataTransfer(
            condition,
            mutableListOf(NoDataBinder.Data("暂无数据"))
        )
        return oldValue.copy(
            loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(false),
            data = newData,
        )
    }
}
