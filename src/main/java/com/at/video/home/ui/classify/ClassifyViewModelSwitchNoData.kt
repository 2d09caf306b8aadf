/*
 * Reducer for a switch that returns no items: it keeps the retained prefix of the data, adds a
 * no-data placeholder through dataTransfer and ends paging.
 */
package com.at.video.home.ui.classify

import com.at.common.status.LoadMoreStatus
import com.video.module_widget.binder.NoDataBinder
import kotlin.jvm.internal.Ref

internal class ClassifyViewModelSwitchNoData(
    private val model: ClassifyViewModel,
    private val size: Ref.IntRef
) :
    (ClassifyUiState) -> ClassifyUiState {
    override fun invoke(state: ClassifyUiState): ClassifyUiState {
        // size.element must not exceed the current data length, or subList throws.
        val data = model.dataTransfer(
            state.data.subList(0, size.element),
            mutableListOf(NoDataBinder.Data("暂无数据"))
        )
        return state.copy(loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(false), data = data)
    }
}
