/*
 * Retrofit download call: @Url supplies the full address, and @Streaming leaves the body
 * unbuffered.
 */
package com.at.video.update.http

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiService {
    @GET
    @Headers("Accept-Encoding:identity", "Connection:keep-alive")
    @Streaming
    suspend fun download(@Url url: String): ResponseBody
}
