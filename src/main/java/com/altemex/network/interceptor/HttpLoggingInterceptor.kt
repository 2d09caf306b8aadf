package com.altemex.network.interceptor

import android.util.Log
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okio.Buffer
import java.util.concurrent.TimeUnit

/**
 * 打印请求与响应的日志拦截器，[level] 决定打印的内容
 */
class HttpLoggingInterceptor : Interceptor {

    enum class Level {
        /** 不打印 */
        NONE,
        /** 请求行与响应行 */
        BASIC,
        /** 另加请求头与响应头 */
        HEADERS,
        /** 另加请求体与响应体 */
        BODY
    }

    @Volatile
    var level = Level.NONE

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (level == Level.NONE) {
            return chain.proceed(request)
        }
        val logHeaders = level != Level.BASIC
        val logBody = level == Level.BODY

        val requestBody = request.body
        log("--> ${request.method} ${request.url}" + (requestBody?.let { " (${it.contentLength()}-byte body)" } ?: ""))
        if (logHeaders) logHeaders(request.headers)
        if (logBody && requestBody != null && !requestBody.isOneShot() && !requestBody.isDuplex()) {
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            log(buffer.readString(charset(requestBody.contentType())))
        }
        log("--> END ${request.method}")

        val startNs = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            log("<-- HTTP FAILED: $e")
            throw e
        }
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
        log("<-- ${response.code} ${response.message} ${response.request.url} (${tookMs}ms)")
        if (logHeaders) logHeaders(response.headers)
        val responseBody = response.body
        if (logBody && responseBody != null) {
            // 读入整个响应体后打印其副本，调用方仍能完整读取
            val source = responseBody.source()
            source.request(Long.MAX_VALUE)
            log(source.buffer.clone().readString(charset(responseBody.contentType())))
        }
        log("<-- END HTTP")
        return response
    }

    private fun logHeaders(headers: Headers) {
        for (i in 0 until headers.size) {
            log("${headers.name(i)}: ${headers.value(i)}")
        }
    }

    private fun charset(contentType: MediaType?) = contentType?.charset() ?: Charsets.UTF_8

    private fun log(message: String) {
        Log.d("OkHttp", message)
    }
}
