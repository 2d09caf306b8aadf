/*
 * Gives combine a null-filled array with one slot per flow, so three flows give three slots.
 */
package com.at.video.home.ui.classify

import kotlinx.coroutines.flow.Flow

/** combine 使用：创建与 flow 数量等长的空结果数组 */
class InitCombineArrayFactory(private val flowArray: Array<Flow<*>>) :
    () -> Array<List<*>?> {
    override fun invoke(): Array<List<*>?> = arrayOfNulls(flowArray.size)
}
