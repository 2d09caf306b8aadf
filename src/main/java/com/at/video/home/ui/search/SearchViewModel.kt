/*
 * Holds the search screen state: a SearchDataKey event stores its keyword, an AddHistory event
 * stores its keyword in history, and any other event leaves the state unchanged.
 */
package com.at.video.home.ui.search

import android.app.Application

import com.at.common.mvi.BaseAndroidViewModel

class SearchViewModel(application: Application) :
    BaseAndroidViewModel<SearchUiState, SearchUiEvent, SearchUiEffect>(application) {

    override fun providerInitialState(): SearchUiState {
        return SearchUiState()
    }

    override fun handleEvent(event: SearchUiEvent) {
        if (event is SearchUiEvent.SearchDataKey) {

            setState {
                copy(keyword = event.keyword)
            }

        } else if (event is SearchUiEvent.AddHistory) {

            setState {
                // The history field holds only the latest keyword; each AddHistory replaces the
                // previous one.
                copy(history = event.keyword)
            }
        }
    }
}
