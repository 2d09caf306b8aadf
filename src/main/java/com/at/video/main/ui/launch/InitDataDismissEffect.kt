/*
 * Supplies the Dismiss launch effect as a reusable function object.
 */
package com.at.video.main.ui.launch

internal object InitDataDismissEffect : () -> LaunchUiEffect {
    override fun invoke(): LaunchUiEffect {
        return LaunchUiEffect.Dismiss
    }
}
