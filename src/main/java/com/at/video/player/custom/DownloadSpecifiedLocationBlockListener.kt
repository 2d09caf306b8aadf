/*
 * Adapts FileDownloader's listener to a two-method callback: completion and error are passed on
 * with their task, while pending, progress, paused and warn events are dropped.
 */
package com.at.video.player.custom

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener

/**
 * FileDownloader listener of one HTTP range block: only the end of the download matters.
 */
class DownloadSpecifiedLocationBlockListener(private val listener: DownloadListener) : FileDownloadListener() {

    /**
     * Implemented by the caller waiting on a block; the task passed back tells which block
     * finished or failed.
     */
    interface DownloadListener {
        fun completed(task: BaseDownloadTask)
        fun error(task: BaseDownloadTask, e: Throwable)
    }

    override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}

    override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}

    override fun completed(task: BaseDownloadTask) = listener.completed(task)

    override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}

    override fun error(task: BaseDownloadTask, e: Throwable) = listener.error(task, e)

    override fun warn(task: BaseDownloadTask) {}
}
