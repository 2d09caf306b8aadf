/*
 * Combines several list flows and rebuilds a merged list whenever any of them emits. Each time, it
 * pushes a refresh update into the view model and then emits a Unit signal; nothing happens until
 * every flow has emitted at least once.
 */
package com.at.video.player.ui.player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

class RefreshCombineFlow(
    private val flowArray: Array<Flow<List<Any>>>,
    private val viewModel: PlayerViewModel
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        combineTransform<List<Any>, Unit>(*flowArray) {
            // The merged list is the second flow's latest value, followed by a header string and
            // the fourth flow's items only when that list is non-empty, so at least four flows are
            // required.
            val mutList = arrayListOf<Any>().apply {
                addAll(it[1])
                val cares = it[3]
                if (cares.isNotEmpty()) {
                    add("猜你喜欢")
                    addAll(cares)
                }
            }
            // The update receives every flow's latest list along with the merged one.
            viewModel.setState(RefreshSuccessUpdate(it, mutList))
            emit(Unit)
        }.collect(collector)
    }

}
