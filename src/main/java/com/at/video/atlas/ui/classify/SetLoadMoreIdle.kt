/*
 * Resets the view model's load-more status to idle through LoadMoreIdleReducer.
 */
package com.at.video.atlas.ui.classify

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ClassifyViewModel.setLoadMoreIdle(collector: FlowCollector<List<Any>?>) = setState(LoadMoreIdleReducer)
