/*
 * Wraps the given video in a pay-for-play effect, building a new effect on each invocation.
 */
package com.at.video.player.ui.player

import com.at.video.player.entity.VideoBean

/**
 * 付费播放
 */
class PayForPlayEffect(
    private val info: VideoBean
) : () -> PlayerUiEffect {
    override fun invoke(): PlayerUiEffect {
        return PlayerUiEffect.PayForPlay(info)
    }
}
