/*
 * Lambda that yields a Loading effect carrying a fixed status message.
 */
package com.at.video.main.ui.launch

internal val CheckServerLoadingEffect = { LaunchUiEffect.Loading("检测服务器中...") }
