/*
 * Reacts to any failure of the Domain flow by emitting no value and sending Dismiss, then Finish,
 * to the view model.
 */
package com.at.video.main.ui.launch

import com.at.video.main.entity.Domain
import kotlinx.coroutines.flow.FlowCollector

internal class InitDataErrorHandler(
    val viewModel: LaunchViewModel
) : suspend (FlowCollector<Domain>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Domain>, cause: Throwable) {
        viewModel.setEffect { LaunchUiEffect.Dismiss }
        viewModel.setEffect { LaunchUiEffect.Finish }
    }
}
