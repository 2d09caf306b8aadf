/*
 * Picks the pause ad at the model's current index when invoked, not when constructed.
 */
package com.at.video.player.ui.player

import com.video.module_widget.entity.AdvertisingBean

class PlayPauseAdEffect(

    private val items: List<AdvertisingBean>,

    private val model: PlayerViewModel

) : () -> PlayerUiEffect {

    override fun invoke(): PlayerUiEffect = PlayerUiEffect.PlayPauseAd(items[model.currPosition])

}
