/*
 * Private lambda that produces the Finish launch effect on each call.
 */
package com.at.video.main.ui.launch

private val AppInfoFinishEffect = { LaunchUiEffect.Finish }
