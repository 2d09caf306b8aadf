package com.at.video.service.http.listener

/**
 * Callback for download progress; bytesWritten counts bytes read so far against contentLength.
 */
interface ProgressResponseListener {
    /**
     * 统计response 进度
     *
     * @param bytesWritten  已读字节
     * @param contentLength 文件字节长度
     * @param done          是否完成
     */
    fun onResponseProgress(bytesWritten: Long, contentLength: Long, done: Boolean)
}
