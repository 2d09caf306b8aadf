/*
 * Presents an array of list flows as one Flow<Unit>: collecting it combines the latest value of
 * every flow and hands each snapshot to a new ClassifyViewModelCombineTransform, which updates the
 * model's state.
 */
package com.at.video.atlas.ui.classify

import com.at.video.atlas.ui.classify.binder.ConditionsBinder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

class ClassifyViewModelCombinedFlow(
    private val flowArray: Array<Flow<List<Any?>?>>,
    private val info: ConditionsBinder.Conditions,
    private val model: ClassifyViewModel
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        combineTransform(*flowArray) { os ->
            ClassifyViewModelCombineTransform(info, model)(this, os)
        }.collect(collector)
    }


}
