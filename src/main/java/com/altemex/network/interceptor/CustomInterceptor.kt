package com.altemex.network.interceptor

import com.altemex.network.INetworkInterceptor
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 把 ServiceLoader 加载的 [INetworkInterceptor] 作为普通拦截器接入 OkHttp
 */
class CustomInterceptor(private val interceptor: INetworkInterceptor) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return interceptor.intercept(chain)
    }
}
