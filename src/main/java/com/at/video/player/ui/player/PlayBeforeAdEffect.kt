package com.at.video.player.ui.player

import com.video.module_widget.entity.AdvertisingBean

/**
 * 播放前广告
 */
class PlayBeforeAdEffect(

    private val items: List<Any>

) : () -> PlayerUiEffect {

    /**
     * Only the first ad is shown; the list must be non-empty, and a non-AdvertisingBean throws
     * ClassCastException.
     */
    override fun invoke(): PlayerUiEffect = PlayerUiEffect.PlayBeforeAd(items[0] as AdvertisingBean)

}
