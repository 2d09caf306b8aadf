/*
 * Start hook shaped like Flow.onStart's action: before a load-more request runs, it resets the
 * load-more status to idle and emits nothing.
 */
package com.at.video.novel.ui.classify

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class LoadMoreStartCollector(
    private val viewModel: ClassifyViewModel,
) : suspend (FlowCollector<List<Any>>) -> Unit {
    /**
     * 加载更多开始
     */
    override suspend fun invoke(
        data: FlowCollector<List<Any>>,
    ) = viewModel.setState(LoadDataMoreIdleReducer)
}
