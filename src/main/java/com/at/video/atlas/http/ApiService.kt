/*
 * Declares the HTTP endpoints that Retrofit turns into suspend calls. Five GET requests take a
 * free-form map that becomes the query string and return parsed entity beans, and one POST buys an
 * item by id. The paths are relative, so they resolve against the base URL Retrofit was built
 * with.
 */
package com.at.video.atlas.http

import com.at.common.network.BaseBean
import com.at.video.atlas.entity.ConditionBean
import com.at.video.atlas.entity.PictureDetail
import com.at.video.atlas.entity.PictureList
import com.at.video.atlas.entity.RecommendBean
import com.at.video.atlas.entity.SubCategoryList
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ApiService {
    @GET("v1/cms/picture_recommend")
    suspend fun getHomePictureList(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): RecommendBean

    @GET("v1/cms/picture_filter")
    suspend fun getCondition(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): ConditionBean

    @GET("v1/cms/category_query")
    suspend fun getSubCondition(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): SubCategoryList

    @GET("v1/cms/picture")
    suspend fun getPictureList(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): PictureList

    @GET("v1/cms/picture_details")
    suspend fun getPictureDetail(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): PictureDetail

    /**
     * id fills {id} in the path; use is sent as a query parameter and falls back to 4 only when
     * Kotlin code leaves it out.
     */
    @POST("orders/golds/{id}")
    suspend fun buyAtlas(
        @Path("id") id: Int, @Query("use") use: Int = 4
    ): BaseBean<Any>
}
