/*
 * Immutable state of the mapping screen, holding one preset text value.
 */
package com.at.video.home.ui.search.mapping

import com.at.common.mvi.IUiState

data class SearchMappingUiState(

    val data: String = "ViewModel中的数据"

) : IUiState
