package com.at.video.player.ui.player

import com.video.module_widget.entity.AdvertisingBean

class PlayBeforeAdEffect(

    private val items: List<AdvertisingBean>

) : () -> PlayerUiEffect {

    /**
     * Only the first ad is shown; the list must be non-empty.
     */
    override fun invoke(): PlayerUiEffect = PlayerUiEffect.PlayBeforeAd(items[0])

}
