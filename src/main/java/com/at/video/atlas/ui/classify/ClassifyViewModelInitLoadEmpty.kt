/*
 * Emits one empty list into the collector, then returns.
 */
package com.at.video.atlas.ui.classify

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<List<Any>>.emitEmptyList() {
    emit(emptyList())
}
