/*
 * Plays a video whose bytes come from a reader rather than a URL. prepare builds a MediaPlayer on
 * a new handler thread, registers this object for every player callback and gives the player a
 * ReadDataSource. From then on the player pulls bytes at any offset through readAt, which forwards
 * to the IReadData held by the PlayerView.
 */
package com.at.video.player.custom

import android.media.AudioManager
import android.media.MediaDataSource
import android.media.MediaPlayer
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.Surface
import cn.jzvd.IReadData
import cn.jzvd.JZMediaSystem
import cn.jzvd.Jzvd

/**
 * JZVideo's media interface over the platform MediaPlayer. When the player holds an IReadData (a
 * torrent file still being downloaded) the bytes come through it, else the data source's URL
 * plays as JZMediaSystem plays it.
 */
class JZCustomReaderMediaIjk(jzvd: Jzvd) : JZMediaSystem(jzvd) {

    override fun prepare() {
        // Players that are not a PlayerView, or carry no reader, fall back to the parent's
        // URL-based preparation.
        val reader = (jzvd as? PlayerView)?.iReadData ?: return super.prepare()
        // Any earlier media player is released before a new one is built.
        release()
        mMediaHandlerThread = HandlerThread("JZVD").apply { start() }
        mMediaHandler = Handler(mMediaHandlerThread.looper)
        // Callbacks to the UI go through this main-thread handler, while the player is built on
        // the media thread.
        handler = Handler(Looper.getMainLooper())
        mMediaHandler.post {
            try {
                mediaPlayer = MediaPlayer().apply {
                    setAudioStreamType(AudioManager.STREAM_MUSIC)
                    isLooping = jzvd.jzDataSource.looping
                    setOnPreparedListener(this@JZCustomReaderMediaIjk)
                    setOnCompletionListener(this@JZCustomReaderMediaIjk)
                    setOnBufferingUpdateListener(this@JZCustomReaderMediaIjk)
                    setScreenOnWhilePlaying(true)
                    setOnSeekCompleteListener(this@JZCustomReaderMediaIjk)
                    setOnErrorListener(this@JZCustomReaderMediaIjk)
                    setOnInfoListener(this@JZCustomReaderMediaIjk)
                    setOnVideoSizeChangedListener(this@JZCustomReaderMediaIjk)
                    setDataSource(ReadDataSource(reader))
                    prepareAsync()
                    // Attaches the surface saved earlier, if there is one, so the picture has
                    // somewhere to draw.
                    if (SAVED_SURFACE != null) setSurface(Surface(SAVED_SURFACE))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * IReadData as the platform's MediaDataSource: each read asks the reader to fetch first.
     */
    private class ReadDataSource(private val reader: IReadData) : MediaDataSource() {
        /**
         * position is a byte offset into the file and the result is the number of bytes read, as
         * MediaDataSource requires, with -1 meaning end of stream.
         */
        override fun readAt(position: Long, buffer: ByteArray, offset: Int, size: Int): Int {
            reader.setData()
            return reader.readData(position, buffer, offset, size)
        }

        /**
         * MediaDataSource treats -1 here as an unknown length.
         */
        override fun getSize(): Long = reader.size

        /**
         * Called when the player lets go of the source; the reader is closed with it.
         */
        override fun close() = reader.close()
    }
}
