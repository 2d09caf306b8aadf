/*
 * Sealed set of intents the more screen sends: a parameter, a style, and initial-load, refresh and
 * load-more requests.
 */
package com.at.video.atlas.ui.more

import com.at.common.mvi.IUiEvent
import com.video.module_widget.entity.HomeStyle

sealed class MoreUiEvent : IUiEvent {
    data class SetParameter(val param:String = "") : MoreUiEvent()
    object InitLoadData : MoreUiEvent()
    object RefreshData : MoreUiEvent()
    object LoadDataMore : MoreUiEvent()
    data class InitStyle(val style: HomeStyle?): MoreUiEvent()
}
