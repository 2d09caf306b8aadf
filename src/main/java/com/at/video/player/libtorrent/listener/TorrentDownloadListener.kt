/*
 * Reports torrent download progress per file, completion and coded errors.
 */
package com.at.video.player.libtorrent.listener

import java.io.File

interface TorrentDownloadListener {
    fun onDownloadProgress(file: File)

    fun onDownloadComplete()

    fun onDownloadError(code: Int, errorMsg: String)
}
