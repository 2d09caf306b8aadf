/*
 * Wraps a ResponseBody so that reading it reports download progress. Each read passes through a
 * counting ForwardingSource, which gives the running total, the content length and an
 * end-of-stream flag to the listener.
 */
package com.at.video.service.http.body

import com.at.video.service.http.listener.ProgressResponseListener
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

class ProgressResponseBody(private val responseBody: ResponseBody, val progressListener: ProgressResponseListener) : ResponseBody() {
    private var bufferedSource: BufferedSource?=null

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun source(): BufferedSource {
        // The source is built once and cached, so repeated source() calls share one stream and one
        // running total instead of restarting at zero.
        if (bufferedSource == null)
            bufferedSource = source(responseBody.source()).buffer()
        return bufferedSource!!
    }

    private fun source(source: Source): Source {
        return object : ForwardingSource(source) {
            var totalBytesRead = 0L
            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                // A read of -1 means end of stream and adds nothing. That last call reports the
                // unchanged total with done set to true.
                totalBytesRead += if (bytesRead != -1L) bytesRead else 0
                // The length is read again from the wrapped body on every call, and OkHttp gives
                // -1 when the length is unknown.
                progressListener.onResponseProgress(totalBytesRead, responseBody.contentLength(), (bytesRead == -1L))
                return bytesRead
            }
        }
    }
}
