/*
 * Reducer that replaces the current data with a copy of the given old list.
 */
package com.at.video.home.ui.classify

private class ClassifyViewModelSwitchOldData(private val oldData: List<Any>) :
    (ClassifyUiState) -> ClassifyUiState {
    override fun invoke(state: ClassifyUiState): ClassifyUiState =
        state.copy(data = oldData.toList())
}
