package com.at.video.atlas.ui.search

import android.app.Application
import com.at.common.mvi.BaseAndroidViewModel

class SearchViewModel(application: Application)
    : BaseAndroidViewModel<SearchUiState, SearchUiEvent, SearchUiEffect>(application) {

    override fun providerInitialState(): SearchUiState {
        return SearchUiState()
    }

    override fun handleEvent(event: SearchUiEvent) {
        when (event) {
            is SearchUiEvent.SearchDataKey -> {
                // Only the search key (keyword) changes here; history is left as it was.
                setState { copy(keyword = event.keyword) }
            }

            is SearchUiEvent.AddHistory -> {
                // Only history changes here, which the history list adds; keyword is left as it was.
                setState { copy(history = event.keyword) }
            }
        }
    }
}
