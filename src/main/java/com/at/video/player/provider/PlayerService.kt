/*
 * Provides the player module's IPlayerService; init is empty, and initTorrentEngine just calls
 * TorrentEngine.getInstance and discards the result.
 */
package com.at.video.player.provider

import android.content.Context
import com.at.video.player.libtorrent.TorrentEngine
import com.video.module_widget.provider.IPlayerService

class PlayerService: IPlayerService {
    override fun init(context: Context) {

    }
    override fun initTorrentEngine() {
        TorrentEngine.getInstance()
    }
}
