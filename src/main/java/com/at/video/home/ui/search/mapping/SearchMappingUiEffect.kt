/*
 * Sealed root type for one-off UI effects of the mapping screen.
 */
package com.at.video.home.ui.search.mapping

import com.at.common.mvi.IUiEffect

sealed class SearchMappingUiEffect : IUiEffect {



}
