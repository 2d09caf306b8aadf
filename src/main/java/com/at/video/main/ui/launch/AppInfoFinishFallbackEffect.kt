/*
 * Private lambda, kept to this file, that yields the Finish effect.
 */
package com.at.video.main.ui.launch

private val AppInfoFinishFallbackEffect = { LaunchUiEffect.Finish }
