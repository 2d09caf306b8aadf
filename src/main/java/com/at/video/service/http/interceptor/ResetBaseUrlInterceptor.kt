/*
 * An OkHttp interceptor that redirects requests by marker headers. A non-empty base_url header
 * replaces Constants.BASE_URL in the URL with the header's value. A non-empty service_url header,
 * when Constants.SERVICE_URL is set, replaces BASE_URL plus URL_PATH_SUFFIX with SERVICE_URL and a
 * slash. In both cases the marker header is dropped before the request proceeds.
 */
package com.at.video.service.http.interceptor

import android.util.Log
import com.at.common.global.Constants
import com.altemex.network.INetworkInterceptor
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 重置baseUrl拦截器
 */
class ResetBaseUrlInterceptor:INetworkInterceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val headers = request.headers
        val baseUrl = headers["base_url"]
        if (!baseUrl.isNullOrEmpty()) {
            val requestUrl = request.url.toString()
            // The replacement is plain text, so a URL without BASE_URL is left unchanged, but its
            // marker header is still removed.
            val newUrl = requestUrl.replace(Constants.BASE_URL, baseUrl)
            val newHeader = createNewHeader(headers, "base_url")
            request = request.newBuilder().url(newUrl).headers(newHeader).build()
        }

        val serviceUrl = headers["service_url"]
        // When SERVICE_URL is empty, the request keeps both its original URL and its service_url
        // header.
        if (!serviceUrl.isNullOrEmpty() && Constants.SERVICE_URL.isNotEmpty()) {
            val newHeader = createNewHeader(headers, "service_url")
            val requestUrl = request.url.toString()
            val newUrl = requestUrl.replace(Constants.BASE_URL + Constants.URL_PATH_SUFFIX, "${Constants.SERVICE_URL}/")
            Log.d("TAG", "intercept: $newUrl $serviceUrl $requestUrl")
            request = request.newBuilder().url(newUrl).headers(newHeader).build()
        }

        return chain.proceed(request)
    }


    /**
     * Copies every header except key. Values come from originalHeaders[name], which returns only
     * the last value, so a name sent several times keeps a single value.
     */
    private fun createNewHeader(originalHeaders: Headers, key: String): Headers {
        val builder = Headers.Builder()

        // 遍历原始请求头，添加到新的请求头对象中
        for (headerName in originalHeaders.names()) {
            if (headerName != key) {
                builder.add(headerName, originalHeaders[headerName] ?: "")
            }
        }

        // 返回新的请求头对象
        return builder.build()
    }

    override fun priority(): Int {
        return 3
    }

}
