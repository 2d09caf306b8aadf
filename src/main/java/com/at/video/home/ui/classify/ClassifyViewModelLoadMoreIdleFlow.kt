/*
 * Resets the load-more status to idle when invoked, leaving data untouched and emitting nothing to
 * the collector.
 */
package com.at.video.home.ui.classify

import com.at.common.status.LoadMoreStatus
import kotlinx.coroutines.flow.FlowCollector

internal class ClassifyViewModelLoadMoreIdleFlow(private val model: ClassifyViewModel) {
    suspend operator fun invoke(collector: FlowCollector<List<Any>?>) {
        model.setState { copy(loadMoreStatus = LoadMoreStatus.LoadMoreIdle) }
    }
}
