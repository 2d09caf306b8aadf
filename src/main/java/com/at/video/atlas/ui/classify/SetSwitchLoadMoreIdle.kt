/*
 * Resets the view model's load-more status to idle through SwitchLoadMoreIdleReducer.
 */
package com.at.video.atlas.ui.classify

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ClassifyViewModel.setSwitchLoadMoreIdle(collector: FlowCollector<Unit>) = setState(SwitchLoadMoreIdleReducer)
