package com.altemex.network

import okhttp3.Interceptor

/**
 * 通过 ServiceLoader 注册的拦截器，[ApiFactory] 按 [priority] 从小到大依次添加，优先级不可重复
 */
interface INetworkInterceptor : Interceptor {
    fun priority(): Int
}
