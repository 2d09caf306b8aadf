package com.at.video.atlas.ui.classify

import kotlinx.coroutines.flow.Flow

// Allocates one slot per combined flow for its latest value.
class CombineFlowArrayFactory(
    private val flowArray: Array<Flow<List<Any>?>>,
) : () -> Array<List<Any>?> {
    /**
     * Every slot starts null, so a null slot means that flow has not emitted yet.
     */
    override fun invoke() = arrayOfNulls<List<Any>>(flowArray.size)
}
