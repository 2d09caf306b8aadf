package com.altemex.network

import retrofit2.CallAdapter
import retrofit2.Converter
import java.util.concurrent.TimeUnit

/**
 * [ApiFactory] 的配置：基础地址、超时、调试日志以及 Retrofit 的 CallAdapter/Converter 工厂
 */
class Config @JvmOverloads constructor(
    var baseUrl: String,
    val converters: List<Converter.Factory>? = null,
    val adapters: List<CallAdapter.Factory>? = null,
    val isDebug: Boolean = false,
    val connectTimeout: Long = 10,
    val connectUnit: TimeUnit = TimeUnit.SECONDS,
    val writeTimeout: Long = 10,
    val writeUnit: TimeUnit = TimeUnit.SECONDS,
    val readTimeout: Long = 10,
    val readUnit: TimeUnit = TimeUnit.SECONDS,
    // 0 表示整个调用不限时
    val callTimeout: Long = 0,
    val callUnit: TimeUnit = TimeUnit.SECONDS
)
