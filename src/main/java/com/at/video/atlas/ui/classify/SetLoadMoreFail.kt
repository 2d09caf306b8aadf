/*
 * Pushes a load-more failure carrying the error into the view model's state.
 */
package com.at.video.atlas.ui.classify

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ClassifyViewModel.setLoadMoreFail(
    collector: FlowCollector<List<Any>?>,
    error: Throwable,
) = setState(LoadMoreFailReducer(error))
