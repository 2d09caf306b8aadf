/*
 * Defines the closed set of one-off effects the player screen can receive, each case carrying only
 * the data needed to act on it.
 */
package com.at.video.player.ui.player

import com.at.common.mvi.IUiEffect
import com.at.video.player.entity.VideoBean
import com.at.video.player.ui.player.binder.LevelBinder
import com.at.video.player.ui.player.binder.RouteBinder
import com.at.video.player.ui.player.binder.VideoListBinder
import com.video.module_widget.entity.AdvertisingBean

/**
 * Being sealed, a when over these effects can cover every case without an else branch.
 */
sealed class PlayerUiEffect : IUiEffect {
    data class Toast(val msg: String) : PlayerUiEffect()
    data class Loading(val content: String = "") : PlayerUiEffect()
    object Dismiss : PlayerUiEffect()
    data class PlayBeforeAd(val info: AdvertisingBean) : PlayerUiEffect()
    data class PlayPauseAd(val info: AdvertisingBean) : PlayerUiEffect()
    data class PayForPlay(val info: VideoBean) : PlayerUiEffect()
    data class PayStatus(val result: Boolean) : PlayerUiEffect()
    /**
     * Bundles the video with its route and level data, so one effect carries all three together.
     */
    data class Play(val info: VideoBean, val router: RouteBinder.RouteData, val level: LevelBinder.LevelData) :
        PlayerUiEffect()

    object PlayLoading : PlayerUiEffect()
    object VideoInfoFail : PlayerUiEffect()
    /**
     * pos is a plain Int, and this class makes no range check on it.
     */
    data class ChangeDataEffect(val data: VideoListBinder.Data, val pos: Int) : PlayerUiEffect()
}
