/*
 * One-off effects for the recommend screen, carrying either a message when data is unchanged or a
 * replacement item with its position.
 */
package com.at.video.home.ui.home.recommend

import com.at.common.mvi.IUiEffect
import com.at.video.home.ui.home.binder.VideoDataBinder

// 副作用
sealed class RecommendUiEffect : IUiEffect {

    data class NoChangeDataEffect(val msg: String) : RecommendUiEffect()
    data class ChangeDataEffect(val data: VideoDataBinder.Data, val pos: Int) : RecommendUiEffect()

}
