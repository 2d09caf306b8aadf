/*
 * Reducer that puts a saved list back into the UI state.
 */
package com.at.video.novel.ui.classify

@Suppress("UNCHECKED_CAST")
internal class SwitchOldDataReducer(
    private val oldData:MutableList<Any>
) : (ClassifyUiState) -> ClassifyUiState {
    /**
     * 恢复旧数据
     */
    override fun invoke(oldValue: ClassifyUiState):ClassifyUiState {
        // toList takes a snapshot, so later changes to oldData leave the state unchanged.
        return oldValue.copy(data = oldData.toList())
    }
}
