package com.at.video.player.ui.player

import com.at.common.mvi.collectState

/**
 * Collects the state slice selected by observer4Property and passes each value to
 * observer4Handler.
 */
suspend fun PlayerActivity.observeState4() {
    viewModel.state.collectState(
        observer4Property, observer4Handler()
    )
}
