/*
 * Collects each load-more result and turns it into a state update on the view model.
 */
package com.at.video.atlas.ui.classify

import kotlinx.coroutines.flow.FlowCollector

internal class LoadMoreCollector(
    private val viewModel: ClassifyViewModel,
) : FlowCollector<List<Any>?> {
    override suspend fun emit(value: List<Any>?) {
        when {
            // A null result and an empty result both mean there are no further pages.
            value.isNullOrEmpty() -> viewModel.setState(NoMoreReducer)
            else -> viewModel.setState(AppendDataReducer(value, viewModel))
        }
    }
}
