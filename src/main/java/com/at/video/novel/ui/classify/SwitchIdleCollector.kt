/*
 * Start hook for the switch flow that resets the load-more status to idle through
 * SwitchIdleReducer and emits nothing itself.
 */
package com.at.video.novel.ui.classify

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class SwitchIdleCollector(
    private val viewModel: ClassifyViewModel,
) : suspend (FlowCollector<Unit>) -> Unit {
    /**
     * 重置状态
     */
    override suspend fun invoke(data: FlowCollector<Unit>) =
        viewModel.setState(SwitchIdleReducer)
}
