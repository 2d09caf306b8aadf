/*
 * One InfoHandler is built per collection and reused for every emitted VideoBean, which may be
 * null.
 */
package com.at.video.player.ui.player

import com.at.common.mvi.collectState
import com.at.video.player.entity.VideoBean

/**
 * Collects the state slice selected by InfoProperty and passes each value to
 * InfoHandler.
 */
suspend fun PlayerActivity.observeInfo() {
    val handler = InfoHandler(this)
    viewModel.state.collectState(InfoProperty) { handler(it as VideoBean?) }
}
