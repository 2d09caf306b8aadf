/*
 * Supplies video bytes to the player from a local file that a torrent download fills in over time.
 * readData serves bytes straight from the file once the pieces covering the request are present.
 * Otherwise it marks those bytes as interesting to the torrent, returns 0, and may fetch the
 * containing piece through an HTTP Range request to the seed URL, writing the result into the
 * torrent handle. Timestamps shared by readData, setData and the download callback throttle
 * sleeps, block requests and listener notifications. dealDownloading keeps block downloads to one
 * at a time.
 */
package com.at.video.player.custom

import cn.jzvd.IReadData

import com.at.video.player.libtorrent.Torrent
import com.at.video.player.libtorrent.TorrentDownload
import com.at.video.player.libtorrent.bean.AppendToFile
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloader
import com.altemex.utils.AppInstance

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile

class MagnetReadData(url: String, torrentDownload: TorrentDownload) : IReadData {
    /**
     * Time of the last block request, used by readData to space requests at least 2 seconds apart.
     */
    var currentPositionTime: Long = 0
    var onMagnetReadListener: OnMagnetReadListener? = null

    private var mFile: RandomAccessFile? = null
    /**
     * Time of the last onLoadVideo(5) notification sent from setData.
     */
    var resetPlayTime: Long = 0
    var readPosition: Long = 0
    private var videoReadPosition: Long = 0
    private var dealDownloading = false
    /**
     * Byte position of the latest block request, so the same position is not fetched twice in a
     * row.
     */
    private var requestPos: Long = 0
    var readPositionTime: Long = 0
    private var ismplayvideos = false
    private var mTorrentDownload: TorrentDownload

    init {
        mTorrentDownload = torrentDownload
        val f = File(url)
        if (f.exists() && f.isFile && f.canRead()) {
            // Left null when the path is not a readable file. In that case readData returns 0 and
            // getSize returns 0.
            mFile = RandomAccessFile(f, "r")
        }
    }

    override fun readData(position: Long, buffer: ByteArray, offset: Int, size: Int): Int {
        videoReadPosition = position
        // A read of the same position as the previous call, arriving more than 999 ms later, means
        // the data was still missing. The calling thread then sleeps for a second before
        // continuing instead of polling tightly.
        if (readPosition == position) {
            if (System.currentTimeMillis() - readPositionTime > 999) { //两次读取都是同一个位置
                try {
                    Thread.sleep(1000)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
        readPosition = position
        readPositionTime = System.currentTimeMillis()
        if (mFile == null) {
            return 0
        }
        try {
            val filePointer = mFile!!.filePointer
            //油一次seek（刚初始化）的话会是0
            if (filePointer != position) {
                mFile!!.seek(position)
            }
        } catch (e: Exception) {
        }
        if (mTorrentDownload.entity.state != 0) {
            try {
                val currentTorrent = mTorrentDownload.currentTorrent
                if (existAvailableTorrent(currentTorrent)) {
                    val pieceLength = currentTorrent.torrentHandle.torrentFile().pieceLength()
                    var i = 0
                    // One byte per piece-length step is checked from the requested position. For
                    // example, with size 100000 and 65536-byte pieces, the bytes at position and
                    // position + 65536 are tested.
                    while (i < size && currentTorrent.torrentHandle != null) {
                        if (!currentTorrent.hasPlayBytes(position + i)) {
                            val cfd = mTorrentDownload.headNum
                            // The piece index comes from the start of the request, not from the
                            // missing byte. Block requests are made only for pieces at or after
                            // headNum minus one, or for any piece when headNum is 0 or less.
                            val mindex = (position / pieceLength).toInt()
                            val ttt = if (cfd > 0) cfd - 1 else 0
                            if (mindex >= ttt) {
                                // at most one block request every 2 seconds
                                if (System.currentTimeMillis() - currentPositionTime >= 2000) {
                                    currentPositionTime = System.currentTimeMillis()
                                    blockDownloadRequired(position)
                                }
                            }
                            currentTorrent.setInterestedBytes(position + i, ismplayvideos)
                            // Returning 0 reports that no bytes were read for this call. The
                            // same-position check at the top then handles a repeat call for this
                            // position.
                            return 0
                        }
                        i += pieceLength
                    }
                }
            } catch (e: Exception) {
            }
        }
        var s = 0
        try {
            // Any read error leaves 0. At end of file RandomAccessFile returns -1, which is passed
            // on unchanged.
            s = mFile!!.read(buffer, offset, size)
        } catch (e: Exception) {
        }
        return s
    }

    override fun getSize(): Long {
        var s: Long = 0
        try {
            if (mFile != null) {
                s = mFile!!.length()
            }
        } catch (e: Exception) {
        }
        return s
    }

    override fun close() {
        if (mFile != null) {
            mFile!!.close()
        }
    }

    override fun setData() {
        val currentTorrent = mTorrentDownload.currentTorrent
        if (currentTorrent == null) {
            return
        }
        val cfd = mTorrentDownload.headNum
        // Marks the torrent as interested on every call. The load notification with type 5 is sent
        // only when headNum is 0.
        mTorrentDownload.currentTorrent.setInterested()
        if (cfd == 0) {
            // notify at most once per second
            if (System.currentTimeMillis() - resetPlayTime > 999) {
                resetPlayTime = System.currentTimeMillis()
                if (onMagnetReadListener != null) {
                    onMagnetReadListener!!.onLoadVideo(5)
                }
            }
        }
    }

    /**
     * 通过标准的 http/range 请求数据
     * @param position
     */
    private fun blockDownloadRequired(position: Long) {
        try {
            // Only one block download may run at a time; both completed and error clear this flag.
            if (dealDownloading) {
                return
            }
            if (!existAvailableTorrent(mTorrentDownload.currentTorrent)) {
                return
            }
            if (mTorrentDownload.piece_size == 0L) {
                return
            }
            val currentTorrent = mTorrentDownload.currentTorrent
            val pieceLength = currentTorrent.torrentHandle.torrentFile().pieceLength()
            val mindex = (position / pieceLength).toInt()
            // A repeat request for the same position is not sent again. If that piece is still
            // missing, requestPos is cleared so the next call for it issues a new download.
            if (requestPos == position) {
                if (!currentTorrent.hasPieces[mindex]) {
                    requestPos = 0
                }
                return
            }
            dealDownloading = true
            requestPos = position
            val downloadUrl = mTorrentDownload.getSeedUrl()
            // request a 1.5 MB block starting at the start of piece mindex
            val pieceStart = mindex.toLong() * pieceLength
            // HTTP ranges include both ends, so this asks for 1572865 bytes. For example, with
            // 262144-byte pieces and position 1000000, mindex is 3 and the range is
            // bytes=786432-2359296.
            val range = "bytes=$pieceStart-${pieceStart + 1572864}"
            // Each block download uses this same path in the app cache and deletes the file after
            // completion.
            val tempVideoFilePath = AppInstance.getApplication().cacheDir.absolutePath + "/player/temp.mp4"
            val tempVideoFile = File(tempVideoFilePath)
            if (!tempVideoFile.exists()) {
                try {
                    tempVideoFile.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            FileDownloader.getImpl().create(downloadUrl).setPath(tempVideoFilePath).addHeader("Range", range).setAutoRetryTimes(3)
                .setListener(DownloadSpecifiedLocationBlockListener(object : DownloadSpecifiedLocationBlockListener.DownloadListener {
                    //DownloadSpecifiedLocationBlockListener为自定义 FileDownloadListener 监听网络资源文件
                    override fun completed(task: BaseDownloadTask) {
                        var result = false
                        // only write into a valid torrent handle
                        if (existAvailableTorrent(currentTorrent)) {
                            // The downloaded block is written into the torrent at piece index
                            // mindex, using the torrent's piece_size. The listener receives
                            // onLoadVideo(2) only when this call reports success.
                            result = AppendToFile.addTorrentData(
                                tempVideoFile, currentTorrent.torrentHandle,
                                mTorrentDownload.piece_size.toInt(), mindex, 3
                            )
                        }
                        if (tempVideoFile.exists()) { //删除临时文件
                            tempVideoFile.delete()
                        }
                        // Cleared only after the temp file has been removed, so the next download
                        // cannot start while the old file is still present.
                        dealDownloading = false
                        if (result) {
                            if (onMagnetReadListener != null) {
                                onMagnetReadListener!!.onLoadVideo(2)
                            }
                        }
                    }

                    override fun error(task: BaseDownloadTask, e: Throwable) {
                        // On failure only the flag is reset. requestPos keeps the position, so a
                        // retry for it first goes through the missing-piece check above.
                        dealDownloading = false
                    }
                })).setCallbackProgressMinInterval(1000).start()
        } catch (e: Exception) {
        }
    }

    private fun existAvailableTorrent(currentTorrent: Torrent?): Boolean {
        // A torrent counts as usable only with a non-null, valid handle. readData and
        // blockDownloadRequired check this before touching the handle.
        return currentTorrent != null && currentTorrent.torrentHandle != null && currentTorrent.torrentHandle.isValid
    }

    interface OnMagnetReadListener {
        fun onLoadVideo(type: Int)
    }
}
