/*
 * Starts and stops torrent streams, and does nothing when the given download is null.
 */
package com.at.video.player.libtorrent

object DownloadManager {

    fun startTask(downloadStream: TorrentDownload?) {
        downloadStream?.startStream(downloadStream.entity.videoURL, "")
    }

    fun stopTask(downloadStream: TorrentDownload?) {
        downloadStream?.stopStream()
    }

}
