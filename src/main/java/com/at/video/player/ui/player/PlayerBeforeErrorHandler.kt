/*
 * Logs and then starts playback, the same outcome as an empty ad list.
 */
package com.at.video.player.ui.player

import android.util.Log

fun onPlayerBeforeError(model: PlayerViewModel) {
    Log.e("URL", "异常")
    model.playVideo()
}
