/*
 * Tracks the collection screen's edit-mode flag and turns user events into state changes or
 * one-off effects; Edit toggles the flag, while SelectAll and Delete are passed on as effects.
 */
package com.at.video.mine.ui.collection

import android.app.Application
import com.at.common.mvi.BaseAndroidViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CollectViewModel @Inject constructor(application: Application) :
    BaseAndroidViewModel<CollectUiState, CollectUiEvent, CollectUiEffect>(application) {

    override fun providerInitialState(): CollectUiState {
        return CollectUiState()
    }

    override fun handleEvent(event: CollectUiEvent) {
        when (event) {
            is CollectUiEvent.Edit -> setState { copy(isEdit = !this.isEdit) }
            is CollectUiEvent.SelectAll -> setEffect { CollectUiEffect.SelectAll }
            is CollectUiEvent.Delete -> setEffect { CollectUiEffect.Delete }
            is CollectUiEvent.CancelEdit -> {
                // The guard keeps CancelEdit from ever switching edit mode on, unlike Edit, which
                // toggles either way.
                if (state.value.isEdit) setState { copy(isEdit = !isEdit) }
            }
        }
    }
}
