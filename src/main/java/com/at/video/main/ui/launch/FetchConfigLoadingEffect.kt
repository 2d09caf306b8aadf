/*
 * Lambda that yields a Loading effect with the config-fetch status text.
 */
package com.at.video.main.ui.launch

internal val FetchConfigLoadingEffect = { LaunchUiEffect.Loading("获取配置信息中...") }
