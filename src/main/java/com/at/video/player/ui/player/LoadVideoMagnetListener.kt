/*
 * Forwards MagnetReadData load requests, with their mode, to the activity's loadVideo.
 */
package com.at.video.player.ui.player

import com.at.video.player.custom.MagnetReadData

internal class LoadVideoMagnetListener(
    private val activity: PlayerActivity
) : MagnetReadData.OnMagnetReadListener {
    override fun onLoadVideo(mode: Int) {
        activity.loadVideo(mode)
    }
}
