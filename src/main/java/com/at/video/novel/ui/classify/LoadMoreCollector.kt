/*
 * Collects each page of load-more results and gives the view model a reducer chosen by whether the
 * page holds anything.
 */
package com.at.video.novel.ui.classify

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class LoadMoreCollector(
    private val viewModel: ClassifyViewModel,
) : FlowCollector<List<Any>?> {
    /**
     * 加载更多
     */
    override suspend fun emit(value: List<Any>?) {
        // A null or empty page such as [] ends loading with no more pages instead of appending
        // nothing.
        if (value.isNullOrEmpty()) {
            viewModel.setState(LoadMoreEmptyReducer)
        } else {
            viewModel.setState(LoadMoreDataReducer(value,viewModel))
        }
    }
}
