/*
 * Handles a failure of the combined Unit flow by emitting no value and sending Dismiss, then
 * Finish, to the view model.
 */
package com.at.video.main.ui.launch

import kotlinx.coroutines.flow.FlowCollector

internal class InitDataCombineErrorHandler(
    private val viewModel: LaunchViewModel
) : suspend (FlowCollector<Unit>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>, cause: Throwable) {
        viewModel.setEffect { LaunchUiEffect.Dismiss }
        viewModel.setEffect { LaunchUiEffect.Finish }
    }
}
