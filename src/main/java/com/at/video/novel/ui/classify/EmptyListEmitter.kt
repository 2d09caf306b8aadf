/*
 * Emits one empty list into the collector it is invoked on and does nothing else.
 */
package com.at.video.novel.ui.classify

import kotlinx.coroutines.flow.FlowCollector

internal class EmptyListEmitter : suspend FlowCollector<List<Any>>.() -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<Any>>) {
        collector.emit(emptyList())
    }

}
