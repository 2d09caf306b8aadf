/*
 * Declares the Retrofit HTTP endpoints the app calls. Relative paths resolve against the Retrofit
 * base URL, while methods taking @Url call whatever address the caller passes. Most calls are
 * suspend functions that return the parsed body directly.
 */
package com.at.video.main.http

import com.at.common.network.BaseBean
import com.at.video.main.entity.AgreementBean
import com.at.video.main.entity.AgreementInfo
import com.at.video.main.entity.AppInfo
import com.at.video.main.entity.Domains
import com.at.video.main.entity.EmailConfig
import com.at.video.main.entity.SettingsInfo
import com.at.video.main.entity.TemplateBean
import com.at.video.main.entity.TrackerBean
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiService {

    @GET
    @Streaming
    suspend fun download(@Url url: String): ResponseBody

    /**
     * Not suspend: it returns a Call that the caller runs with execute or enqueue and can cancel.
     */
    @GET
    fun ping(@Url url: String): Call<BaseBean<Any>>

    @GET("configurations/settings")
    suspend fun getSettings(): BaseBean<SettingsInfo>

    @GET("configurations/agreements")
    suspend fun getAgreements(): BaseBean<AgreementInfo>

    @GET("v1/user/application")
    suspend fun getAppInfo(): AppInfo

    @GET("v1/tracker/list")
    suspend fun getTrackerList(): TrackerBean

    @GET("v1/agreement")
    suspend fun getAgreement(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): AgreementBean

    @POST
    suspend fun getDomains(
        @Url url: String,
        @Body map: Map<String, @JvmSuppressWildcards Any?>
    ): Domains

    @POST("v1/email_config/existed")
    suspend fun isEmailConfig(@Body map: Map<String, @JvmSuppressWildcards Any?>): EmailConfig

    @GET("v1/cms/template")
    suspend fun getTemplate(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): TemplateBean
}
