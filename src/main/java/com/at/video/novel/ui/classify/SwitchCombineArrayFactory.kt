/*
 * Supplies a new all-null array with one slot per flow, so three flows give three null slots.
 */
package com.at.video.novel.ui.classify

import kotlinx.coroutines.flow.Flow

class SwitchCombineArrayFactory(
    private val flowArray: Array<Flow<Any>>
): () -> Array<List<Any>?> {
    override fun invoke(): Array<List<Any>?> {
        return arrayOfNulls<List<Any>>(flowArray.size)
    }
}
