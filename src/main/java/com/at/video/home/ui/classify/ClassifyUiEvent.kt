/*
 * Events for the classify screen: header setup with id, type and style, first load, refresh, next
 * page, switching filter conditions, and collecting an item at a list position.
 */
package com.at.video.home.ui.classify

import com.at.common.mvi.IUiEvent
import com.at.video.home.ui.classify.binder.ConditionsBinder
import com.video.module_widget.entity.HomeStyle

sealed class ClassifyUiEvent: IUiEvent {
    data class HeaderData(val id: String, val reType: Int, val style: HomeStyle?): ClassifyUiEvent()
    object InitLoadData: ClassifyUiEvent()
    object RefreshData: ClassifyUiEvent()
    object LoadDataMore: ClassifyUiEvent()
    data class Switch(val info: ConditionsBinder.Conditions, val position: Int): ClassifyUiEvent()
    data class Collect(val info: Any, val position: Int): ClassifyUiEvent()
}
