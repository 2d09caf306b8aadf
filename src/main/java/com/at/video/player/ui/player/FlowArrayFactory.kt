/*
 * Builds a result array with one slot per flow.
 */
package com.at.video.player.ui.player

import kotlinx.coroutines.flow.Flow

/**
 * Flow Array创建
 */
class FlowArrayFactory(
    private val flowArray: Array<out Flow<*>>
) : () -> Array<List<Any>?> {
    override fun invoke(): Array<List<Any>?> {
        // Only the flow count is used, so three flows give an array of three nulls.
        return arrayOfNulls(flowArray.size)
    }
}
