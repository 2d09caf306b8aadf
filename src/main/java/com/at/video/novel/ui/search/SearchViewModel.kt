/*
 * Holds search screen state, applying each event as a copied state with one field changed.
 */
package com.at.video.novel.ui.search

import android.app.Application
import com.at.common.mvi.BaseAndroidViewModel

class SearchViewModel(application: Application) : BaseAndroidViewModel<SearchUiState, SearchUiEvent, SearchUiEffect>(application) {

    // 提供状态初始值
    override fun providerInitialState(): SearchUiState {
        return SearchUiState()
    }

    // 处理事件
    override fun handleEvent(event: SearchUiEvent) {
        // Events other than the two handled below change no state.
        when (event) {
            is SearchUiEvent.SearchDataKey -> {
                setState { copy(keyword = event.keyword) }
            }

            is SearchUiEvent.AddHistory -> {
                // Replaces history with this keyword; keyword itself stays unchanged.
                setState { copy(history = event.keyword) }
            }

            else -> {}
        }
    }
}
