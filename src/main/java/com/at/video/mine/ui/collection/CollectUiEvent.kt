/*
 * User intents sent to the collection view model, including the edit toggle and cancelling edit.
 */
package com.at.video.mine.ui.collection

import com.at.common.mvi.IUiEvent

sealed class CollectUiEvent : IUiEvent {

    object Edit : CollectUiEvent()

    object SelectAll : CollectUiEvent()

    object Delete : CollectUiEvent()

    object CancelEdit : CollectUiEvent()

}
