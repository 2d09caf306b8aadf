/*
 * Flow collector block that does nothing, so no value is emitted.
 */
package com.at.video.main.ui.launch

import kotlinx.coroutines.flow.FlowCollector

internal object InitDataEmptyCollector : suspend FlowCollector<Unit>.() -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>) {
        // do nothing
    }
}
