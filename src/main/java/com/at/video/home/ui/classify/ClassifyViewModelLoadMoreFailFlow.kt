/*
 * Handles a failed load-more by putting the throwable into the load-more status, without emitting
 * to the collector.
 */
package com.at.video.home.ui.classify

import com.at.common.status.LoadMoreStatus
import kotlinx.coroutines.flow.FlowCollector

internal class ClassifyViewModelLoadMoreFailFlow(private val model: ClassifyViewModel) {
    suspend operator fun invoke(collector: FlowCollector<List<Any>?>, e: Throwable) {
        model.setState { copy(loadMoreStatus = LoadMoreStatus.LoadMoreFail(e)) }
    }
}
