/*
 * Retrofit suspend calls: a paged advert list queried with caller-built parameters, and a raw
 * download from any URL.
 */
package com.video.module_widget.api

import com.video.module_widget.entity.AdvertisingBean
import com.video.module_widget.entity.PageListBean
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

@JvmSuppressWildcards
interface ApiService {

    /**
     *  获取广告列表
     *
     */
    @GET("v1/cms/advertising")
    suspend fun getAdvertisingList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): PageListBean<AdvertisingBean>

    @GET
    @Streaming
    suspend fun download(@Url url: String):ResponseBody
}
