/*
 * Passes the config-fetch loading lambda itself, not its result, to the model.
 */
package com.at.video.main.ui.launch

internal fun showFetchConfigLoading(
    model: LaunchViewModel
) {
    model.setEffect(FetchConfigLoadingEffect)
}
