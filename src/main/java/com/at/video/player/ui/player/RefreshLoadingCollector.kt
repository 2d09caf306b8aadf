/*
 * When a refresh starts, sets the view model's refresh status to loading through
 * RefreshLoadingUpdate.
 */
package com.at.video.player.ui.player

import kotlinx.coroutines.flow.FlowCollector

internal class RefreshLoadingCollector(private val viewModel: PlayerViewModel)  {
    suspend fun invoke(collector: FlowCollector<Unit>) {
        viewModel.setState(RefreshLoadingUpdate)
    }
}
