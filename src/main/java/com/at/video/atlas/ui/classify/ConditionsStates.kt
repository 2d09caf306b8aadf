/*
 * Builds the state transforms that end a filter switch; the two factories drop nulls from the
 * lists before handing them on, and ClearConditionsState strips the filter and picture rows.
 */
package com.at.video.atlas.ui.classify

import com.at.common.status.LoadMoreStatus
import com.at.video.atlas.ui.classify.binder.ConditionsBinder

// The states a filter switch ends in (ClassifyViewModelCombineTransform): new filter rows with no
// pictures, or with the first page of pictures
internal fun ConditionsOnlyState(model: ClassifyViewModel, list: List<Any?>) = NoDataReducer(model, list.filterNotNull())

/**
 * Both lists lose their nulls here, so the reducer only gets non-null rows.
 */
internal fun ConditionsAndTypesState(model: ClassifyViewModel, list: List<Any?>, types: List<Any?>) =
    SearchResultReducer(model, list.filterNotNull(), types.filterNotNull())

/**
 * A category with no filter rows of its own: the rows and the pictures go, paging stops.
 */
internal object ClearConditionsState : (ClassifyUiState) -> ClassifyUiState {
    // For data [Conditions, Free, Pay, X] this keeps [X]; LoadMoreSuccess(false) marks that no
    // page follows.
    override fun invoke(state: ClassifyUiState) = state.copy(
        data = state.data.filter { it !is ConditionsBinder.Conditions && it !is com.at.video.atlas.ui.classify.binder.ClassifyFreeBinder.Free && it !is com.at.video.atlas.ui.classify.binder.ClassifyPayBinder.Pay },
        loadMoreStatus = LoadMoreStatus.LoadMoreSuccess(false)
    )
}
