/*
 * Private lambda that produces the Dismiss launch effect each time it runs.
 */
package com.at.video.main.ui.launch

private val AppInfoDismissFallbackEffect = { LaunchUiEffect.Dismiss }
