/*
 * Builds and holds one process-wide Retrofit setup: an OkHttp client, a Retrofit instance and a
 * cache of generated service proxies. init must run before getInstance or instance, which
 * otherwise throw. The client chains the base-URL interceptor first, then interceptors found
 * through ServiceLoader, then body logging when debug is on. setBaseUrl rewrites the current
 * HttpUrl and updates the interceptor, then replaces the singleton with a fresh ApiFactory built
 * from the edited Config.
 */
package com.altemex.network

import com.altemex.network.core.UniqueKeyTreeMap
import com.altemex.network.interceptor.CustomInterceptor
import com.altemex.network.interceptor.HttpLoggingInterceptor
import com.altemex.network.interceptor.MoreBaseUrlInterceptor
import com.altemex.network.utils.SSLSocketClient
import com.altemex.network.utils.Utils

import java.util.ServiceLoader
import java.util.concurrent.ConcurrentHashMap

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient

import retrofit2.Retrofit

class ApiFactory private constructor(private val config: Config){
    companion object {
        @Volatile
        private var sInstance: ApiFactory? = null
        @JvmStatic
        fun init(config: Config) {
            // Double-checked locking on the volatile field; only the first init call's config is
            // used, and later calls are ignored.
            if (sInstance == null) {
                synchronized(ApiFactory::class.java) {
                    if (sInstance == null) {
                        sInstance = ApiFactory(config)
                    }
                }
            }
        }
        @Synchronized
        @JvmStatic
        fun getInstance(): ApiFactory {
            if (sInstance == null) {
                // Thrown when init has not run yet.
                throw NullPointerException("")
            }
            return sInstance!!
        }

        /** The same as [getInstance], for the callers that write `ApiFactory.instance`. */
        @get:JvmName("instance")
        val instance: ApiFactory
            get() = getInstance()
    }

    /**
     * Field order matters: the interceptor must exist before createOkHttp adds it, and
     * mOkHttpClient must exist before createRetrofit passes it to the builder. An unparsable
     * baseUrl throws here from toHttpUrl.
     */
    private val mBaseUrl: HttpUrl = config.baseUrl.toHttpUrl()
    private val mMoreBaseUrlInterceptor = MoreBaseUrlInterceptor(config.baseUrl)
    private val mOkHttpClient: OkHttpClient = createOkHttp(config)
    private val mRetrofit: Retrofit = createRetrofit(config)
    /**
     * Service proxies per interface class, filled lazily by create.
     */
    private val mInterface: MutableMap<Class<*>, Any> = ConcurrentHashMap(16)
    val okHttpClient: OkHttpClient
        get() = mOkHttpClient

    @Synchronized
    private fun updateConfig(baseUrl: String) {
        config.baseUrl = baseUrl
        // Replaces the singleton only; this instance, its client and its cached proxies stay as
        // they were, and the new instance runs ServiceLoader again.
        sInstance = ApiFactory(config)
    }

    private fun createOkHttp(config: Config): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(config.connectTimeout, config.connectUnit)
            .writeTimeout(config.writeTimeout, config.writeUnit)
            .readTimeout(config.readTimeout, config.readUnit)
            .callTimeout(config.callTimeout, config.callUnit)
            .retryOnConnectionFailure(true)
            .sslSocketFactory(SSLSocketClient.getSSLSocketFactory(), SSLSocketClient.trustManager[0])
            .hostnameVerifier(SSLSocketClient.getHostnameVerifier())
            .followRedirects(true)
            .followSslRedirects(true)
            .addInterceptor(mMoreBaseUrlInterceptor)
        // Collected by priority() before adding, so the addInterceptor order follows the map
        // rather than ServiceLoader's discovery order.
        val networkInterceptors = UniqueKeyTreeMap<INetworkInterceptor>("More than one networkInterceptors use same priority [%s]")
        val loader = ServiceLoader.load(INetworkInterceptor::class.java)
        loader.forEach {
            networkInterceptors[it.priority()] = it
        }
        for ((_, value) in networkInterceptors.entries) {
            builder.addInterceptor(CustomInterceptor(value))
        }
        // Added last, so it logs the request after all earlier interceptors have changed it.
        if (config.isDebug) {
            val interceptor = HttpLoggingInterceptor()
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(interceptor)
        }
        return builder.build()
    }

    private fun createRetrofit(config: Config): Retrofit {
        // Takes the string from config, so an address set through setBaseUrl reaches Retrofit only
        // in the instance that updateConfig builds.
        val builder = Retrofit.Builder().baseUrl(config.baseUrl).client(mOkHttpClient)
        val adapters = config.adapters
        // Null or empty lists add nothing and leave Retrofit's defaults in place.
        if (!adapters.isNullOrEmpty()) {
            for (adapter in adapters) {
                builder.addCallAdapterFactory(adapter)
            }
        }
        val converters = config.converters
        if (!converters.isNullOrEmpty()) {
            for (converter in converters) {
                builder.addConverterFactory(converter)
            }
        }
        return builder.build()
    }

    fun <T> create(service: Class<T>): T {
        var o = mInterface[service]
        // On a miss the proxy is built and stored, so later calls with the same class return that
        // object.
        if (o == null) {
            o = mRetrofit.create(service)!!
            mInterface[service] = o
        }
        return o as T
    }

    fun setBaseUrl(baseUrl: String) {
        if (baseUrl != mBaseUrl.toString()) {
            try {
                mBaseUrl.newBuilder(baseUrl)?.build()
                val newUrl: HttpUrl? = baseUrl.toHttpUrlOrNull()
                // An unparsable address throws here; the catch prints it, and no field has been
                // changed yet.
                requireNotNull(newUrl)
                // Rewrite the existing HttpUrl instance in place so holders of mBaseUrl see the new address
                Utils.setField(HttpUrl::class.java, "url", mBaseUrl, baseUrl)
                Utils.setField(HttpUrl::class.java, "scheme", mBaseUrl, newUrl.scheme)
                Utils.setField(HttpUrl::class.java, "host", mBaseUrl, newUrl.host)
                Utils.setField(HttpUrl::class.java, "port", mBaseUrl, newUrl.port)
                Utils.setField(HttpUrl::class.java, "pathSegments", mBaseUrl, newUrl.pathSegments)
                Utils.setField(HttpUrl::class.java, "fragment", mBaseUrl, newUrl.fragment)
                Utils.setField(HttpUrl::class.java, "username", mBaseUrl, newUrl.username)
                Utils.setField(HttpUrl::class.java, "password", mBaseUrl, newUrl.password)
                // Once the HttpUrl fields are set, the interceptor gets the new address, then
                // updateConfig swaps the singleton.
                mMoreBaseUrlInterceptor.setBaseUrl(baseUrl)
                updateConfig(baseUrl)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
