/*
 * Declares the Retrofit endpoints the novel module calls: recommendations, article details,
 * chapters and chapter text, filter conditions, subcategories, article lists, and a gold purchase.
 * Each is a suspend function, so callers run it from a coroutine and receive the decoded body.
 */
package com.at.video.novel.http

import com.at.video.novel.entity.ArticleBean
import com.at.video.novel.entity.ArticleList
import com.at.video.novel.entity.Chapter
import com.at.video.novel.entity.ChapterList
import com.at.video.novel.entity.ConditionBean
import com.at.video.novel.entity.RecommendBean
import com.at.video.novel.entity.SubCategoryList
import com.at.common.network.BaseBean
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Header
import retrofit2.http.QueryMap

/**
 * Keeps Map<String, Any> as Map<String, Object> in the Java signatures, so Retrofit sees plain map
 * types for the QueryMap parameters.
 */
@JvmSuppressWildcards
interface ApiService {

    @GET("v1/cms/article_recommend")
    suspend fun getRecommend(@QueryMap map: Map<String, Any>): RecommendBean

    /**
     * Unlike the other GETs, this call also sends the routerKey value as a request header.
     */
    @GET("v1/cms/article_details")
    suspend fun getArticleDetail(@QueryMap map: Map<String, Any>, @Header("X-Data-Report-Gateway") routerKey: String = ""): ArticleBean

    @GET("v1/cms/article_chapter")
    suspend fun getChapterList(@QueryMap map: Map<String, Any>): ChapterList

    @GET("v1/cms/article_chapter_details")
    suspend fun chapterDetail(@QueryMap map: Map<String, Any>): Chapter

    @GET("v1/cms/article_filter")
    suspend fun getConditions(@QueryMap map: Map<String, Any>): ConditionBean

    @GET("v1/cms/category_query")
    suspend fun getSubCondition(@QueryMap map: Map<String, Any>): SubCategoryList

    @GET("v1/cms/article")
    suspend fun getArticles(@QueryMap map: Map<String, Any>): ArticleList

    /** Buys the novel with gold (use 3 = novel). */
    @POST("orders/golds/{id}")
    suspend fun buyNovel(@Path("id") id: Int, @Query("use") use: Int = 3): BaseBean<Any>

}
