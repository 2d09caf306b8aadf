/*
 * Receives each page from load-more and updates the model state. An empty or null page ends
 * paging. Otherwise the page is appended to the existing data, and the model's hasMore decides
 * whether paging continues.
 */
package com.at.video.home.ui.classify

import com.at.common.status.LoadMoreStatus
import kotlinx.coroutines.flow.FlowCollector

internal class ClassifyViewModelLoadMoreCollector(private val model: ClassifyViewModel) :
    FlowCollector<List<Any>?> {
    override suspend fun emit(value: List<Any>?) {
        if (value.isNullOrEmpty())
            model.setState { copy(loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(false)) }
        else {
            model.setState {
                copy(
                    loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(model.hasMore),
                    data = data + value
                )
            }
        }
    }
}
