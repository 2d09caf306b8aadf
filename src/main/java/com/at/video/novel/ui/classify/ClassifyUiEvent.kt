/*
 * Lists the actions the classify screen sends: an initial load with a style, setting the category,
 * refreshing, loading more, and switching a filter condition at a position.
 */
package com.at.video.novel.ui.classify

import com.at.common.mvi.IUiEvent
import com.at.video.novel.ui.classify.binder.ConditionsBinder
import com.video.module_widget.entity.HomeStyle

sealed class ClassifyUiEvent : IUiEvent {
    data class InitLoadData(val style: HomeStyle?) : ClassifyUiEvent()
    data class InitCategoryId(val categoryId: String) : ClassifyUiEvent()
    object RefreshData : ClassifyUiEvent()
    object LoadDataMore : ClassifyUiEvent()
    data class Switch(val info: ConditionsBinder.Conditions, val position: Int) : ClassifyUiEvent()
}
