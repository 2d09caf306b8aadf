package com.altemex.network.utils

import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/**
 * 信任所有证书和主机名的 SSL 配置
 */
object SSLSocketClient {

    @JvmStatic
    val trustManager: Array<X509TrustManager> = arrayOf(object : X509TrustManager {
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {}
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {}
        override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
    })

    @JvmStatic
    fun getSSLSocketFactory(): SSLSocketFactory {
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, trustManager, SecureRandom())
        return sslContext.socketFactory
    }

    @JvmStatic
    fun getHostnameVerifier(): HostnameVerifier = HostnameVerifier { _, _ -> true }
}
