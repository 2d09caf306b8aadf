/*
 * Turns each snapshot of combined conditions and types lists into a new view-model state, then
 * emits Unit.
 */
package com.at.video.atlas.ui.classify

import com.at.video.atlas.ui.classify.binder.ConditionsBinder
import kotlinx.coroutines.flow.FlowCollector

class ClassifyViewModelCombineTransform(
    val info: ConditionsBinder.Conditions,
    private val model: ClassifyViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Unit>, os: Array<out List<Any?>?>) {
        // Index 0 is read as the conditions list and index 1 as the types, so the flows must be
        // combined in that order.
        var list = os[0]
        val types = os[1]
        // No new conditions, together with type 0 and a set category id, clears the filters.
        if (list.isNullOrEmpty() &&
            info.type == 0 &&
            !model.mCategoryId.isNullOrEmpty()
        ) {
            model.setState(ClearConditionsState)
        } else {
            // 没有新的筛选条件时沿用当前列表中的条件项
            if (list.isNullOrEmpty())
                list = model.state.value.data.filterIsInstance<ConditionsBinder.Conditions>()
            if (types.isNullOrEmpty()) {
                model.setState(ConditionsOnlyState(model, list))
            } else
                model.setState(ConditionsAndTypesState(model, list, types))
        }
        collector.emit(Unit)
    }
}
