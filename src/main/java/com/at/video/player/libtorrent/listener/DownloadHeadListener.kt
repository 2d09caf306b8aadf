/*
 * Callbacks for a download's start size, progress, finished path and failures.
 */
package com.at.video.player.libtorrent.listener

interface DownloadHeadListener {


    fun fail(code: Int, message: String)

    fun complete(path: String)

    fun start(max: Long)

    fun loading(progress: Int)

    fun loadfail(message: String)

}
