/*
 * Rewrites each outgoing request before passing it down the chain. It attaches the current token
 * from UserManager.tokenFlow as an Authorization header, and for GET requests it appends the
 * belong_app_id query parameter. A request that has no token in the flow goes out without the
 * header.
 */
package com.at.video.mine.http.interceptor

import com.at.common.global.Constants
import com.at.video.mine.manager.UserManager
import com.altemex.network.INetworkInterceptor
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor : INetworkInterceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = UserManager.instance.tokenFlow.value
        val original = chain.request()

        // Add the access token to the request header.
        val requestBuilder = original.newBuilder()

        if (token != null) {
            // add keeps any Authorization header already on the request and appends this value, so
            // a header set by the caller is not replaced.
            requestBuilder.headers(original.headers.newBuilder().add("Authorization", token.getUserToken()!!).build())
        }

        val method: String = original.method
        val originalHttpUrl: HttpUrl = original.url
        if ("GET" == method) {
            val builder: HttpUrl.Builder = originalHttpUrl.newBuilder()
            // addQueryParameter appends even when the parameter is already present in the URL.
            builder.addQueryParameter("belong_app_id", Constants.APP_ID)
            val url = builder.build()
            requestBuilder.url(url)
        }

        // Continue with the request chain.
        return chain.proceed(requestBuilder.build())
    }

    override fun priority(): Int {
        return 1
    }
}
