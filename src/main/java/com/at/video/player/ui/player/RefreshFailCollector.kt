/*
 * On a refresh failure, stores the throwable in view model state through RefreshFailUpdate.
 */
package com.at.video.player.ui.player

import kotlinx.coroutines.flow.FlowCollector

internal class RefreshFailCollector(private val viewModel: PlayerViewModel)  {
    suspend fun invoke(collector: FlowCollector<Unit>, t: Throwable) {
        viewModel.setState(RefreshFailUpdate(t))
    }
}
