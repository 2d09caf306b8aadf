package com.at.video.player.ui.player

import com.at.video.player.entity.VideoBean
import com.at.video.player.ui.player.binder.LevelBinder
import com.at.video.player.ui.player.binder.RouteBinder

/**
 * 播放视频
 */
class PlayEffect(
    private val info: VideoBean,
    private val routerData: RouteBinder.RouteData,
    private val levelData: LevelBinder.LevelData
) : () -> PlayerUiEffect {
    /**
     * Passes video info, route and level together so playback starts with one consistent
     * selection.
     */
    override fun invoke(): PlayerUiEffect {
        return PlayerUiEffect.Play(info, routerData, levelData)
    }
}
