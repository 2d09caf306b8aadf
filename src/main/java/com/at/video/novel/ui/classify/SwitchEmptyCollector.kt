/*
 * Start hook that emits an empty list before any real data, so downstream receives a first value
 * before the upstream produces anything.
 */
package com.at.video.novel.ui.classify

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class SwitchEmptyCollector() : suspend (FlowCollector<List<Any>>) -> Unit {
    /**
     * 先发送一条空数据
     */
    override suspend fun invoke(data: FlowCollector<List<Any>>) {
        data.emit(emptyList())
    }
}
