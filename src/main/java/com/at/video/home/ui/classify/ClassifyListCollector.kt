/*
 * Collects each emitted list into the view model's state. Before replacing the data it counts the
 * leading ConditionsBinder.Conditions items in the current state list and stores that count as
 * updateStart next to the new list. A null or empty emission sets PageStatus.Empty with an empty
 * list, and anything else sets Success with the emitted list. state.value is read with !!, so the
 * state must be set before the first emission.
 */
package com.at.video.home.ui.classify

import com.at.common.status.PageStatus
import com.at.video.home.ui.classify.binder.ConditionsBinder
import kotlinx.coroutines.flow.FlowCollector

class ClassifyListCollector(
    private val viewModel: ClassifyViewModel
) : FlowCollector<List<Any>?> {
    override suspend fun emit(value: List<Any>?) {
        // Position right after the leading Conditions items, or -1 when the list does not start with them
        val updateStart: Int
        // The count is taken from the data already in the state, before this emission replaces it.
        val state = viewModel.state.value!!
        state.data.toMutableList().let { dataSource ->
            updateStart = if (dataSource.isEmpty()) {
                -1
            } else if (dataSource.isNotEmpty() && dataSource[0] is ConditionsBinder.Conditions) {
                val index = dataSource.indexOfFirst {
                    it !is ConditionsBinder.Conditions
                }
                // Example: three Conditions items followed by videos give 3, and a list made only
                // of Conditions items gives its size.
                if (index == -1) {
                    dataSource.size
                } else {
                    index
                }
            } else {
                -1
            }
        }
        if (value.isNullOrEmpty()) {
            viewModel.setState {
                copy(
                    pageStatus = PageStatus.Empty,
                    updateStart = updateStart,
                    data = emptyList()
                )
            }
        } else {
            viewModel.setState {
                copy(
                    pageStatus = PageStatus.Success,
                    updateStart = updateStart,
                    data = value
                )
            }
        }
    }
}
