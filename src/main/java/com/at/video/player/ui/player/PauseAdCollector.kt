/*
 * Advances the model's shared pause-ad index for each non-empty ad list, then posts an effect that
 * reads that index.
 */
package com.at.video.player.ui.player

import com.video.module_widget.entity.AdvertisingBean
import kotlinx.coroutines.flow.FlowCollector

class PauseAdCollector constructor(

    private val model: PlayerViewModel

) : FlowCollector<List<AdvertisingBean>> {

    override suspend fun emit(value: List<AdvertisingBean>) {

        if (value.isNotEmpty()) {

            // With three ads, index 2 wraps to 0.
            if (model.currPosition < value.size - 1) {

                model.currPosition += 1

            } else {

                model.currPosition = 0

            }
            model.setEffect(PlayPauseAdEffect(value, model))

        }

    }

}
