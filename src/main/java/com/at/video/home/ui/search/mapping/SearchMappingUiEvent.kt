/*
 * Sealed root type for user events of the mapping screen.
 */
package com.at.video.home.ui.search.mapping

import com.at.common.mvi.IUiEvent

sealed class SearchMappingUiEvent : IUiEvent {



}
