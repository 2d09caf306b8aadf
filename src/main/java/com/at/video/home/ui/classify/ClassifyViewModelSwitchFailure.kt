package com.at.video.home.ui.classify

import kotlinx.coroutines.flow.FlowCollector

/**
 * Switch errors are swallowed, leaving the current state as it is.
 */
internal class ClassifyViewModelSwitchFailure {
    suspend operator fun invoke(collector: FlowCollector<List<Any>?>, e: Throwable) {
        // Errors while switching are ignored.
    }
}
