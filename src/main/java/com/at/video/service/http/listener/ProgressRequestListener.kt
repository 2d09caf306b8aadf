package com.at.video.service.http.listener

/**
 * Callback for upload progress; bytesWritten counts bytes sent so far and done marks the final
 * report.
 */
interface ProgressRequestListener {
    /**
     * 统计request 进度
     *
     * @param bytesWritten  已写入字节
     * @param contentLength 文件字节长度
     * @param done          是否完成
     */
    fun onRequestProgress(bytesWritten: Long, contentLength: Long, done: Boolean)
}
