/*
 * Declares the Retrofit GET endpoints used by the video home module. Most calls take a
 * caller-built QueryMap and return an entity decoded by the configured converter. Paths under
 * "v1/" return entity types directly, while paths under "home/" come wrapped in BaseBean.
 * HeartbeatService calls heartbeat through ApiFactory, and download returns the raw streamed body.
 */
package com.at.video.home.http

import com.at.common.network.BaseBean
import com.at.video.home.entity.AppVersionInfo
import com.at.video.home.entity.AreaList
import com.at.video.home.entity.CategoryInfo
import com.at.video.home.entity.ConditionBean
import com.at.video.home.entity.NavigationBean
import com.at.video.home.entity.NoticeList
import com.at.video.home.entity.RecommendBean
import com.at.video.home.entity.StarList
import com.at.video.home.entity.TabInfo
import com.at.video.home.entity.VideoList
import com.video.module_widget.entity.BaseResponse
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Without this, Kotlin's Map<String, Any> compiles to Map<String, ? extends Object>, a wildcard
 * type that Retrofit refuses for QueryMap parameters.
 */
@JvmSuppressWildcards
interface ApiService {
    /**
     * 影视列表
     */
    @GET("v1/cms/video")
    suspend fun getFilmList(@QueryMap map: Map<String, Any>): VideoList

    /**
     * 公告
     */
    @GET("v1/announcement")
    suspend fun getNotice(@QueryMap map: Map<String, Any>): NoticeList

    /**
     * 探索推荐
     */
    @GET("v1/cms/video_recommend")
    suspend fun recommend(@QueryMap map: Map<String, Any>): RecommendBean

    /**
     * tab（推荐/热播）
     */
    @GET("v1/cms/video_navigation")
    suspend fun getTabs(@QueryMap map: Map<String, Any>): NavigationBean

    /**
     * 影视条件筛选
     */
    @GET("v1/cms/video_filter")
    suspend fun getVideoConditions(@QueryMap map: Map<String, Any>): ConditionBean


    /**
     * The defaults are source "1" and empty strings. Retrofit omits a query only when its value is
     * null, so an empty default is still sent as "login_system_version=". HeartbeatService passes
     * both device strings itself.
     */
    @GET("v1/user/life_cycle")
    suspend fun heartbeat(@Query("source") source: String = "1", @Query("login_system_version") systemVersion: String = "", @Query("login_device_name") deviceName: String = ""): BaseResponse


    /**
     * 切换应用
     */
    @GET("home/change")
    suspend fun getChange(@QueryMap map: Map<String, Any>): BaseBean<List<CategoryInfo?>?>

    /**
     * 搜索
     */
    @GET("home/search")
    suspend fun search(@QueryMap map: Map<String, Any>): BaseBean<Any?>

    /**
     * 专辑
     */
    @GET("home/album")
    suspend fun getAlbumTab(@Query("resourceType") resourceType: Int = 1): BaseBean<List<TabInfo?>?>


    /**
     * 获取app最新版本
     */
    @GET("home/version/app/{id}")
    suspend fun getVersionInfo(@Path("id") appId: String): BaseBean<AppVersionInfo?>



    /**
     * 新增明星
     */
    @GET("v1/cms/actor")
    suspend fun getStarList(@QueryMap map: Map<String, Any>): StarList


    /**
     * 新增明星类型
     */
    @GET("v1/cms/actor_category_query")
    suspend fun getStarType(@QueryMap map: Map<String, Any>): AreaList


    @Streaming
    @GET
    suspend fun download(@Url url: String): ResponseBody
}
