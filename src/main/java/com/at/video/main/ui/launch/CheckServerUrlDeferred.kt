/*
 * Delegates to the view model's testUrl and returns its string unchanged.
 */
package com.at.video.main.ui.launch

internal suspend fun checkServerUrlDeferred(
    model: LaunchViewModel,
    url: String
): String {
    return model.testUrl(url)
}
