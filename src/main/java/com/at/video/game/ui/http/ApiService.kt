/*
 * Retrofit endpoint that fetches a page of advertising entries, turning each map entry into a
 * query parameter.
 */
package com.at.video.game.ui.http

import com.at.common.network.BaseBean
import com.at.common.network.PageBean
import com.video.module_widget.entity.AdvertisingInfo
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface ApiService {

    @GET("advertisements")
    suspend fun getAdvertisingList(@QueryMap map: Map<String,Any>):BaseBean<PageBean<AdvertisingInfo>>
}
