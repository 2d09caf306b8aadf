/*
 * View model for the mapping screen, built on the Application-aware MVI base, which starts from a
 * default SearchMappingUiState.
 */
package com.at.video.home.ui.search.mapping

import android.app.Application
import com.at.common.mvi.BaseAndroidViewModel

class SearchMappingViewModel(application: Application) : BaseAndroidViewModel<SearchMappingUiState, SearchMappingUiEvent, SearchMappingUiEffect>(
    application
) {
    override fun providerInitialState(): SearchMappingUiState {
        return SearchMappingUiState()
    }

    override fun handleEvent(event: SearchMappingUiEvent) {

    }
}
