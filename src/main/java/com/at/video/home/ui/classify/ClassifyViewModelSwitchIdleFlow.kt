/*
 * Puts the load-more status back to idle during a switch, without changing data or emitting to the
 * collector.
 */
package com.at.video.home.ui.classify

import com.at.common.status.LoadMoreStatus
import kotlinx.coroutines.flow.FlowCollector

internal class ClassifyViewModelSwitchIdleFlow(private val model: ClassifyViewModel) {
    suspend operator fun invoke(collector: FlowCollector<List<Any>?>) {
        model.setState { copy(loadMoreStatus = LoadMoreStatus.LoadMoreIdle) }
    }
}
