/*
 * Error hook for the switch flow of Unit: it ignores the collector and passes the throwable to the
 * view model as a page error through SwitchErrorReducer.
 */
package com.at.video.novel.ui.classify

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class SwitchErrorCollector(
    private val viewModel: ClassifyViewModel,
) : suspend (FlowCollector<Unit>, Throwable) -> Unit {
    /**
     * 更新PageStatus为错误状态
     */
    override suspend fun invoke(
        data: FlowCollector<Unit>,
        throwable: Throwable,
    ) = viewModel.setState(SwitchErrorReducer(throwable))
}
