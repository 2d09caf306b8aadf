/*
 * Reducer for a switch that returns items: it keeps the first size.element entries of the current
 * data, combines them with the new items through dataTransfer, and lets hasMore decide paging.
 */
package com.at.video.home.ui.classify

import com.at.common.status.LoadMoreStatus
import kotlin.jvm.internal.Ref

internal class ClassifyViewModelSwitchRetained(
    private val model: ClassifyViewModel,
    private val size: Ref.IntRef,
    private val items: List<Any>
) :
    (ClassifyUiState) -> ClassifyUiState {
    override fun invoke(state: ClassifyUiState): ClassifyUiState {
        // size is read from the shared IntRef only when the reducer runs, so writes made after
        // construction still take effect.
        val data = model.dataTransfer(state.data.subList(0, size.element), items)
        return state.copy(loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(model.hasMore), data = data)
    }
}
