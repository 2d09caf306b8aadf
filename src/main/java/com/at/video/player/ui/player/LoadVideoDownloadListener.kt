/*
 * Reacts to torrent stream events for the player activity. It forces sequential download when the
 * stream is prepared or started. It starts playback once the video file exists, is readable and
 * non-empty, and the download header is done. On error it falls back to a URL taken from the level
 * string, or shows the player error. The activity fields isPlayerIng, mFile, mVideoPayerUrl and
 * mMagnetReadData are shared between these callbacks, and isPlayerIng keeps playback from starting
 * twice.
 */
package com.at.video.player.ui.player

import android.net.Uri
import android.util.Log
import cn.jzvd.IReadData
import cn.jzvd.JZDataSource
import com.at.video.player.custom.JZCustomReaderMediaIjk
import com.at.video.player.custom.MagnetReadData
import com.at.video.player.databinding.PlayerActivityPlayerBinding
import com.at.video.player.libtorrent.StreamStatus
import com.at.video.player.libtorrent.Torrent
import com.at.video.player.libtorrent.TorrentDownload
import com.at.video.player.libtorrent.listener.DownloadListener
import com.youth.banner.util.LogUtils
import java.io.File
import java.io.RandomAccessFile

internal class LoadVideoDownloadListener(
    private val level: String?,
    private val activity: PlayerActivity,
    private val binding: PlayerActivityPlayerBinding,
    downloader: TorrentDownload
) : DownloadListener(downloader) {
    override fun onURLParsing() {
    }

    override fun onStreamPrepared(torrent: Torrent?) {
        torrent?.isSequentialDownload = true
    }

    override fun onStreamStarted(torrent: Torrent?) {
        torrent?.isSequentialDownload = true
    }

    override fun onStreamError(torrent: Torrent?, e: Exception?) {
        try {
            // On stream failure, fall back to the "&ws=" URL carried in the link, if any
            if (level?.contains("&ws=") == true) {
                activity.mTorrentDownload?.stopStream()
                val substring = level.substring(level.indexOf("&ws=", 0, false) + 4, level.length)
                val length = substring.length
                var pos = -1
                for (i in 0 until length) {
                    if (substring[i] == '&') {
                        pos = i
                        break
                    }
                }
                // With no '&' after the marker, pos stays -1 and the whole remainder is used.
                val string = if (pos > 0) substring.substring(0, pos) else substring
                // Setting this before the fallback also makes onStreamProgress skip its start
                // branch.
                activity.isPlayerIng = true
                activity.normalPlayUrl(string, "")
            } else {
                activity.requireBinding().pvPlayer.error()
            }
        } catch (e: Exception) {
        }
    }

    override fun onStreamReady(torrent: Torrent?) {
    }

    override fun onStreamProgress(torrent: Torrent?, status: StreamStatus?) {
        Log.i(
            "progress=",
            "" + torrent?.isSequentialDownload.toString(),
        )
        // The path is refreshed on every progress event, but the file is opened only once, when it
        // first exists as a readable file.
        activity.mVideoPayerUrl = torrent?.videoFile?.absolutePath
        val file = File(activity.mVideoPayerUrl)
        if (activity.mFile == null && file.exists() && file.isFile && file.canRead()) {
            activity.mFile = RandomAccessFile(file, "r")
        }
        // All four conditions must hold. mFile stays set after the first open, and isPlayerIng
        // stays false until playback actually starts.
        if (torrent != null
            && activity.mFile != null && !activity.isPlayerIng
            && activity.mTorrentDownload!!.headerAddOver
        ) {
            activity.currentPlayTime = System.currentTimeMillis()
            // An empty file returns before isPlayerIng is set, so a later progress event tries
            // again.
            if (activity.mFile!!.length() <= 0) return
            activity.isPlayerIng = true
            LogUtils.i("player_start_play")
            // The player reads the local torrent file through JZCustomReaderMediaIjk, and a
            // MagnetReadData over the same path and download is attached as its reader before
            // startVideo.
            binding.pvPlayer.setUp(
                JZDataSource(Uri.parse(activity.mVideoPayerUrl)),
                0, JZCustomReaderMediaIjk::class.java
            )
            activity.mMagnetReadData =
                MagnetReadData(activity.mVideoPayerUrl!!, activity.mTorrentDownload!!)
            // Load requests raised by the reader go back to activity.loadVideo.
            activity.mMagnetReadData!!.onMagnetReadListener = LoadVideoMagnetListener(activity)
            binding.pvPlayer.setRead(activity.mMagnetReadData as IReadData)
            binding.pvPlayer.startVideo()
        }
    }

    override fun onStreamStopped() {
        Log.i("progress=", " stop")
    }

    override fun onStreamFinished(torrent: Torrent?) {
        Log.i("progress=", " completed")
    }
}
