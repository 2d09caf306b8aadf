/*
 * Defines the closed set of events the player screen can send: objects for events that carry no
 * data and classes holding the arguments a handler needs. Because the class is sealed, a when over
 * PlayerUiEvent can cover every case without an else branch.
 */
package com.at.video.player.ui.player

import com.at.common.mvi.IUiEvent
import com.at.video.player.ui.player.binder.LevelBinder
import com.at.video.player.ui.player.binder.RouteBinder
import com.at.video.player.ui.player.binder.VideoListBinder
import com.video.module_widget.entity.HomeStyle

sealed class PlayerUiEvent : IUiEvent {
    object InitData : PlayerUiEvent()
    object RefreshData : PlayerUiEvent()
    data class HeaderData(val id: String, val style: HomeStyle?) : PlayerUiEvent()
    /**
     * parentPos defaults to -1 and position to null, so a caller may pass only type.
     */
    data class CollectOrLike(val parentPos: Int = -1, val type: Int, val position: Int? = null) : PlayerUiEvent()
    data class SwitchRouter(val router: RouteBinder.RouteData, val position: Int) : PlayerUiEvent()
    data class SwitchLevel(val level: LevelBinder.LevelData, val position: Int) : PlayerUiEvent()
    data class UpdatePlayTime(val index: Int, val position: Float, val totalTime: String) : PlayerUiEvent()
    /**
     * Switch is a plain class, not a data class, so two Switch events with equal values still
     * compare unequal, by reference.
     */
    class Switch(val position: Int, val data: VideoListBinder.Data) : PlayerUiEvent()
    object Share : PlayerUiEvent()
    object PayForPlay : PlayerUiEvent()
    object ReBackPlayRouter : PlayerUiEvent()
    object Play : PlayerUiEvent()
    object PauseAd : PlayerUiEvent()
}
