/*
 * Redirects individual requests to another base URL. If a request has a non-empty base_url header,
 * the configured base URL is swapped for the header value in its URL and the header is removed.
 * Other requests proceed untouched.
 */
package com.altemex.network.interceptor

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

class MoreBaseUrlInterceptor(
    private var mBaseUrl: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val headers = request.headers
        val baseUrl = headers["base_url"]
        if (!baseUrl.isNullOrEmpty()) {
            val newHeader = createNewHeader(headers)
            // Every occurrence is replaced: with mBaseUrl X and header Y, X/user/1 becomes
            // Y/user/1. If X is absent from the URL, only the header is dropped.
            val newUrl = request.url.toString().replace(mBaseUrl, baseUrl)
            request = request.newBuilder().url(newUrl).headers(newHeader).build()
        }

        return chain.proceed(request)
    }

    /**
     * 创建一个新的 [Headers]，除去传入的 [originalHeaders] 中的 base_url 外，
     * 其余皆与 [originalHeaders] 一致
     * @param originalHeaders 原 [Headers]
     * @return 新 [Headers]
     */
    private fun createNewHeader(originalHeaders: Headers): Headers {
        val builder = Headers.Builder()
        originalHeaders.names().forEach {
            if (it != "base_url") {
                val value = originalHeaders[it] ?: ""
                builder.add(it, value)
            }
        }
        return builder.build()
    }

    fun setBaseUrl(baseUrl: String) {
        mBaseUrl = baseUrl
    }

}
