/*
 * Handles pause-ad flow errors by dropping them, so no effect is posted.
 */
package com.at.video.player.ui.player

import com.video.module_widget.entity.AdvertisingBean
import kotlinx.coroutines.flow.FlowCollector

fun onPauseAdError(it: FlowCollector<List<AdvertisingBean>>, e: Throwable){
    // Errors are ignored.
}
