package com.at.video.player.ui.player

import com.at.common.mvi.collectState
import com.at.video.player.entity.VideoBean

/**
 * Collects the state slice selected by observer4Property and passes each value to
 * observer4Handler.
 */
suspend fun PlayerActivity.observeState4() {
    val handler = InfoHandler(this)
    viewModel.state.collectState(InfoProperty) { handler(it as VideoBean?) }
}
