/*
 * Turns an AppInfo's message into an AppError effect when invoked; a null message throws.
 */
package com.at.video.main.ui.launch

import com.at.video.main.entity.AppInfo

private class AppInfoErrorEffect(private val res: AppInfo) : () -> LaunchUiEffect {
    override fun invoke(): LaunchUiEffect {
        return LaunchUiEffect.AppError(res.message!!)
    }
}
