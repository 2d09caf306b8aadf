/*
 * Declares the Retrofit endpoints for the video catalogue: film lists, video details and roles,
 * actor works and details, and adverts, plus a gold purchase. Each GET sends the caller's map as
 * query parameters and suspends until the parsed body returns.
 */
package com.at.video.player.http

import com.at.video.player.entity.ActorBean
import com.at.video.player.entity.StarDetailBean
import com.at.video.player.entity.StarWorks
import com.at.video.player.entity.VideoDetailBean
import com.at.video.player.entity.VideoList
import com.video.module_widget.entity.AdvertisingBean
import com.video.module_widget.entity.PageListBean
import com.at.common.network.BaseBean
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface ApiService {

    //影片列表
    @GET("v1/cms/video")
    suspend fun getFilmList(@QueryMap map: Map<String, Any>): VideoList

    @GET("v1/cms/video_details")
    suspend fun getVideoBean(@QueryMap map: Map<String, Any>): VideoDetailBean

    @GET("v1/cms/video_role")
    suspend fun getActorByVideo(@QueryMap map: Map<String, Any>): ActorBean

    /**
     * The path pairs actors with their videos, and the reply is parsed as StarWorks.
     */
    @GET("v1/cms/actor_with_video")
    suspend fun getStartWork(@QueryMap map: Map<String, Any>): StarWorks

    //明星详情
    @GET("v1/cms/actor_details")
    suspend fun getStarDetail(@QueryMap map: Map<String, Any>): StarDetailBean

    //广告列表
    @GET("v1/cms/advertising")
    suspend fun getAdvertisingList(@QueryMap map: Map<String, Any>): PageListBean<AdvertisingBean>

    /**
     * Buys the video with gold (use 2); code 1001 when the gold is short.
     */
    @POST("orders/golds/{id}")
    suspend fun buyVideo(@Path("id") id: String, @Query("use") use: Int = 2): BaseBean<Any>

}
