/*
 * Turns history screen events into state changes or one-shot effects. Edit and CancelEdit change
 * the isEdit flag in state, while SelectAll and Delete only pass on a matching effect for the view
 * to handle.
 */
package com.at.video.mine.ui.history

import android.app.Application
import com.at.common.mvi.BaseAndroidViewModel

class HistoryViewModel(application: Application) :
    BaseAndroidViewModel<HistoryUiState, HistoryUiEvent, HistoryUiEffect>(application) {

    override fun providerInitialState(): HistoryUiState = HistoryUiState()

    override fun handleEvent(event: HistoryUiEvent) {
        when (event) {
            is HistoryUiEvent.Edit -> {
                setState {
                    // Edit flips isEdit on each call, so two Edit events in a row return to the
                    // starting mode.
                    copy(isEdit = !isEdit)
                }
            }

            is HistoryUiEvent.SelectAll -> {
                setEffect {
                    HistoryUiEffect.SelectAll
                }
            }

            is HistoryUiEvent.Delete -> {
                setEffect {
                    HistoryUiEffect.Delete
                }
            }

            is HistoryUiEvent.CancelEdit -> {
                // The guard makes CancelEdit only leave edit mode: when isEdit is already false,
                // nothing changes, whereas a plain toggle would turn edit mode back on.
                if (state.value.isEdit) {
                    setState {
                        copy(isEdit = !isEdit)
                    }
                }
            }
        }
    }
}
