/*
 * Combines the given list flows and, each time any of them emits once all have a value, maps the
 * latest first two lists to a state update on the model. The flow itself only emits Unit.
 */
package com.at.video.home.ui.classify

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

internal class ClassifyViewModelInitLoadFlow(
    private val flowArray: Array<Flow<List<*>?>>,
    private val model: ClassifyViewModel,
    private val isRefresh: Boolean
) : Flow<Unit?> {
    override suspend fun collect(collector: FlowCollector<Unit?>) {
        combine<List<*>?, Unit>(
            flowArray.asIterable(), transform = { args ->
                val first = args[0] as List<*>?
                val last = args[1] as List<*>?
                if (first.isNullOrEmpty() && last.isNullOrEmpty())
                    model.setState(InitRefreshStateUpdate(isRefresh))
                else if (!first.isNullOrEmpty() && !last.isNullOrEmpty()) {
                    if (isRefresh)
                        model.setState(InitSuccessStateUpdate(model, first as List<Any>, last as List<Any>))
                    else
                        model.setState(InitPageSuccessStateUpdate(model, first as List<Any>, last as List<Any>))
                } else if (!first.isNullOrEmpty() && last.isNullOrEmpty())
                    model.setState(InitNoDataStateUpdate(model, first as List<Any>))
            }
        ).collect(collector)
    }
}
