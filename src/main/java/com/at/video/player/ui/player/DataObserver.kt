/*
 * Replaces the adapter's items with a mutable copy of each collected data list.
 */
package com.at.video.player.ui.player

import com.at.common.mvi.collectState

internal suspend fun PlayerActivity.observeData() {
    viewModel.state.collectState(PlayerUiState::data) {
        mAdapter.setNewInstance(it.toMutableList())
    }
}
