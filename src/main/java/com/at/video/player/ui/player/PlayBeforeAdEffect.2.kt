package com.at.video.player.ui.player

import com.video.module_widget.entity.AdvertisingBean

/**
 * 播放前广告
 */
class PlayBeforeAdEffect(
    private val ad: List<Any>
) : () -> PlayerUiEffect {
    /**
     * Only the first element is used; an empty list throws, and a non-AdvertisingBean throws
     * ClassCastException.
     */
    override fun invoke(): PlayerUiEffect {
        return PlayerUiEffect.PlayBeforeAd(ad[0] as AdvertisingBean)
    }
}
