/*
 * Puts the view model's page into an error status holding the given throwable.
 */
package com.at.video.atlas.ui.classify

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ClassifyViewModel.setPageError(
    collector: FlowCollector<Unit>,
    error: Throwable,
) = setState(ErrorPageReducer(error))
