package com.at.video.player.ui.player

import com.at.video.player.entity.VideoBean
import com.at.video.player.ui.player.binder.LevelBinder
import com.at.video.player.ui.player.binder.RouteBinder

/**
 * 播放视频
 */
class PlayEffect(

    private val data: VideoBean,

    private val model: PlayerViewModel?,

    private val routerData: RouteBinder.RouteData? = null,

    private val levelData: LevelBinder.LevelData? = null

) : () -> PlayerUiEffect {

    /**
     * Passes video info, route and level together so playback starts with one consistent
     * selection.
     */
    constructor(info: VideoBean, routerData: RouteBinder.RouteData, levelData: LevelBinder.LevelData) :
        this(info, null, routerData, levelData)

    /**
     * Without a route and level given, both are read from the model's state when invoked and are
     * asserted non-null, so both must be set in state before this runs.
     */
    override fun invoke(): PlayerUiEffect =
        PlayerUiEffect.Play(data, routerData ?: model!!.state.value.router!!,
            levelData ?: model!!.state.value.level!!)

}
