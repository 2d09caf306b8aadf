/*
 * Wraps a RequestBody so that sending it reports upload progress. When writeTo runs, the wrapped
 * body writes into a buffer over a counting ForwardingSink, and each chunk passes the running byte
 * count, the total length and a done flag to the listener. The content type and length come from
 * the wrapped body.
 */
package com.at.video.service.http.body

import com.at.video.service.http.listener.ProgressRequestListener
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

class ProgressRequestBody(private val requestBody: RequestBody, val progressListener: ProgressRequestListener) : RequestBody() {
    /**
     * Holds the sink of the latest writeTo call only.
     */
    private var bufferSink: BufferedSink?=null
    override fun contentType(): MediaType? {
        return requestBody.contentType()
    }

    override fun contentLength(): Long {
        return requestBody.contentLength()
    }

    override fun writeTo(sink: BufferedSink) {
        // A new counting sink for each write, on the sink of that write (a logging interceptor
        // writes the body once before the network does).
        bufferSink = sink(sink).buffer()
        requestBody.writeTo(bufferSink!!)
        // The buffer keeps bytes until it is flushed, so without this flush the last chunk would
        // neither reach the network sink nor be counted.
        bufferSink!!.flush()
    }


    private fun sink(sink: Sink): Sink {
        return object : ForwardingSink(sink) {
            var bytesWritten: Long = 0L
            var contentLength = 0L
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                // The length is read on the first write and then cached. For a 1000-byte body
                // written as 400, 400 and 200 bytes, the listener gets 400/1000, 800/1000 and then
                // 1000/1000 with done set to true.
                if (contentLength == 0L) {
                    contentLength = contentLength()
                }
                bytesWritten += byteCount
                progressListener?.onRequestProgress(bytesWritten, contentLength, bytesWritten == contentLength)
            }
        }
    }
}
