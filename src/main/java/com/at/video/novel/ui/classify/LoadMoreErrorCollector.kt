/*
 * Error hook shaped like Flow.catch's action: it ignores the collector and stores the throwable in
 * the UI state as a failed load-more status.
 */
package com.at.video.novel.ui.classify

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class LoadMoreErrorCollector(
    private val viewModel: ClassifyViewModel,
) : suspend (FlowCollector<List<Any>>, Throwable) -> Unit {
    /**
     * 加载更多出错
     */
    override suspend fun invoke(
        data: FlowCollector<List<Any>>,
        throwable: Throwable,
    ) = viewModel.setState(LoadMoreFailReducer(throwable))
}
