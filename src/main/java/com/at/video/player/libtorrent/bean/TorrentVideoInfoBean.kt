/*
 * Holds mutable per-video torrent data: remote URL, local path, raw bytes, parsed TorrentInfo and
 * a readiness flag, all unset at first.
 */
package com.at.video.player.libtorrent.bean

import com.frostwire.jlibtorrent.TorrentInfo

class TorrentVideoInfoBean {
    var cachHistoryKey: String? = null
    var videoTag: String? = null
    var remoteVideoUrl: String? = null
    var localVideoPath: String? = null
    var isReady = false
    var bdcode: ByteArray? = null
    var torrentInfo: TorrentInfo? = null
    var videoName: String? = null
}
