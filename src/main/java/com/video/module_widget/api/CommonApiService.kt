/*
 * Retrofit suspend calls for user actions on resources: watch history, favourites, likes, share
 * counts and data reports. Each POST sends a caller-built map as its body, encoded by the client's
 * converter, and resumes with a BaseResponse.
 */
package com.video.module_widget.api

import com.video.module_widget.entity.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

@JvmSuppressWildcards
interface CommonApiService {

    /**
     * 创建观看记录
     *
     */
    @POST("v1/user/watch_history/create_or_update")
    suspend fun watchHistory(@Body map: Map<String, @JvmSuppressWildcards Any>): BaseResponse

    /**
     *  获取播放进度
     */
    @GET("v1/user/watch_history")
    suspend fun getWatchProgress(@Query("resource_id") params: String)

    /**
     *  创建收藏
     *
     */
    @POST("v1/user/collect_record/create")
    suspend fun collect(@Body map: Map<String, @JvmSuppressWildcards Any>): BaseResponse

    /**
     *  删除 收藏
     *
     */
    @POST("v1/user/collect_record/delete")
    suspend fun deleteCollect(@Body map: Map<String, @JvmSuppressWildcards Any>): BaseResponse

    /**
     *  数据上报
     *
     */
    @POST
    suspend fun dataReport(
        @Url url: String,
        @Body map: Map<String, @JvmSuppressWildcards Any>
    ): BaseResponse

    /**
     * 创建喜欢记录
     *
     */
    @POST("v1/user/star_record/create")
    suspend fun star(@Body map: Map<String, @JvmSuppressWildcards Any>): BaseResponse

    /**
     *  删除 喜欢
     *
     */
    @POST("v1/user/star_record/delete")
    suspend fun deleteStar(@Body map: Map<String, @JvmSuppressWildcards Any>): BaseResponse

    /**
     *  次数转发更新
     *
     */
    @POST("v1/cms/update_popularity")
    suspend fun shareRes(@Body map: Map<String, @JvmSuppressWildcards Any>): BaseResponse

    /**
     *  删除 历史
     *
     */
    @POST("v1/user/watch_history/delete")
    suspend fun deleteHis(@Body map: Map<String, @JvmSuppressWildcards Any>): BaseResponse

}
