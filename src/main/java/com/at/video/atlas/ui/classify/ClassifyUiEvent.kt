/*
 * Input events of the classify view model, passed to sendEvent: the object cases carry nothing,
 * while the data cases carry a nullable style, a category id, or a tapped filter row with its
 * position.
 */
package com.at.video.atlas.ui.classify

import com.at.common.mvi.IUiEvent
import com.at.video.atlas.ui.classify.binder.ConditionsBinder
import com.video.module_widget.entity.HomeStyle

sealed class ClassifyUiEvent : IUiEvent {
    object InitLoadData : ClassifyUiEvent()

    object RefreshData : ClassifyUiEvent()

    object LoadDataMore : ClassifyUiEvent()

    data class InitStyle(val style: HomeStyle?) : ClassifyUiEvent()

    data class InitCategoryId(val categoryId: String) : ClassifyUiEvent()

    // A filter row was tapped: the row and the chosen position in it
    data class Switch(val info: ConditionsBinder.Conditions, val position: Int) : ClassifyUiEvent()
}
