/*
 * Sets the list to a copy of oldData, so later edits to oldData leave the state unchanged.
 */
package com.at.video.atlas.ui.classify

internal class SnapshotDataReducer(private val oldData: MutableList<Any>) :
    (ClassifyUiState) -> ClassifyUiState {
    override fun invoke(state: ClassifyUiState): ClassifyUiState =
        state.copy(data = oldData.toList())
}
