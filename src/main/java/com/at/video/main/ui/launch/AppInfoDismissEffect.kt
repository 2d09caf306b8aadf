/*
 * Supplies a lambda that yields the Dismiss launch effect when invoked.
 */
package com.at.video.main.ui.launch

internal val AppInfoDismissEffect = { LaunchUiEffect.Dismiss }
