/*
 * Combines the latest value of every flow in the array and turns each combined snapshot into one
 * reducer applied to the view model's state. Slot 0 is treated as the conditions list and slot 1
 * as the result list. A snapshot with no conditions falls back to the Conditions rows already in
 * state. If slot 1 is empty, the no-data reducer is chosen; otherwise the search reducer is
 * chosen.
 */
package com.at.video.novel.ui.classify

import com.at.video.novel.ui.classify.binder.ConditionsBinder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

class SwitchCombineFlow(
    private val flowArray: Array<Flow<List<Any>?>>,
    private val info: ConditionsBinder.Conditions,
    private val viewModel: com.at.video.novel.ui.classify.ClassifyViewModel
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // combine waits until every flow has emitted once, and it emits Unit for each later
        // snapshot. The array must hold at least two flows, or array[1] throws.
        collector.emitAll(combine(flowArray.asIterable()) { array ->
            var first = array[0]
            val second = array[1]
            if (first.isNullOrEmpty() && info.type == 0) {
                // A category is already chosen but no conditions arrived: only reset the state
                if (!viewModel.mCategoryId.isNullOrEmpty()) {
                    viewModel.setState(SwitchIdleReducer)
                    // This still yields Unit, so the collector gets an emission even though no
                    // data reducer ran.
                    return@combine
                }
            }
            // For example, a null or empty slot 0 with type 1 reuses the Conditions rows currently
            // displayed, so the condition bar survives a result-only update.
            if (first.isNullOrEmpty()) {
                first = viewModel.state.value.data.filterIsInstance<ConditionsBinder.Conditions>()
            }
            if (second.isNullOrEmpty()) {
                viewModel.setState(NoDataReducer(viewModel, first))
            } else {
                viewModel.setState(SearchDataReducer(viewModel, first, second))
            }
        })
    }
}
