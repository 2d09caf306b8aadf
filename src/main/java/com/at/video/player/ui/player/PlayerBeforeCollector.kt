/*
 * Decides what happens before playback: a non-empty ad list posts a pre-roll ad effect, while an
 * empty list starts the video straight away.
 */
package com.at.video.player.ui.player

import android.util.Log
import com.video.module_widget.entity.AdvertisingBean
import kotlinx.coroutines.flow.FlowCollector

class PlayerBeforeCollector constructor(

    private val model: PlayerViewModel

) : FlowCollector<List<AdvertisingBean>> {

    override suspend fun emit(value: List<AdvertisingBean>) {

        if (value.isNotEmpty()) {
            Log.e("URL", "广告")
            model.setEffect(PlayBeforeAdEffect(value))

        } else {
            Log.e("URL", "其他")

            model.playVideo()

        }
    }

}
