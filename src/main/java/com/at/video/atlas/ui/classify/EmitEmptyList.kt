/*
 * Emits an empty list into a collector of nullable item lists.
 */
package com.at.video.atlas.ui.classify

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<Any>?>.emitEmptyList() = emit(emptyList<Any>())
